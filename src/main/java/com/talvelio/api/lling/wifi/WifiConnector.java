/*
 * Wraps the system WifiManager as a single shared instance that scans, builds and looks up saved
 * network configurations, connects, and reads the current connection. Scanning is a loop:
 * startScanning registers ScanResultReceiver and schedules ScanTimerTask every six seconds. Each
 * tick posts a ScanStarter to the main-looper handler, which calls startScan, and the broadcast
 * that follows makes refreshScanResults rebuild scanResultMap. stopScanning tears down the
 * receiver and the timer, and startScanning calls it first, so the loop can be restarted.
 * Connecting goes through SSID lookups that strip quotes from stored SSIDs, then tries a
 * reflective connect call before falling back to enableNetwork.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.talvelio.api.lling.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class WifiConnector
{
    /**
     * Period between scan requests; the first request is made with zero delay.
     */
    private static final int SCAN_PERIOD_MS = 6000;
    
    private WifiManager.WifiLock wifiLock;
    
    /**
     * Package-private so that ScanStarter can call startScan on it directly.
     */
    WifiManager wifiManager;
    
    /**
     * Bound to the main looper, so scans requested from the timer thread are started on the main
     * thread.
     */
    private Handler handler = null;
    
    /**
     * One receiver instance is reused for every register/unregister pair in startScanning and
     * stopScanning.
     */
    private ScanResultReceiver scanReceiver = null;
    private Context context = null;
    
    /**
     * At most one timer is live at a time, because startScanning always cancels the previous timer
     * before creating a new one.
     */
    private static Timer scanTimer = null;
    
    private static ScanTimerTask scanTask = null;
    
    private static WifiConnector instance = null;
    
    /**
     * Maps a cleaned SSID to a ScanResult and also serves as the lock for rebuilding. When several
     * access points share an SSID, the later one in the system list overwrites the earlier, so
     * only one result per SSID is kept.
     */
    private HashMap scanResultMap = null;
    
    private WifiConnector(Context context)
    {
        this.context = context;
        // The system service is looked up through the application context, while the context as
        // passed is kept for registering the receiver.
        wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock("LLING_WIFI");
        handler = new Handler(context.getMainLooper());
        scanReceiver = new ScanResultReceiver(this);
        scanResultMap = new HashMap();
        // Fills the map once from whatever results the system already holds, so the map is usable
        // before any scan is started.
        refreshScanResults();
    }
    
    void refreshScanResults()
    { 
        // Clearing and refilling happen under the map's own lock. Readers that synchronize on
        // getScanResultMap() therefore never see a half-built map.
        synchronized (scanResultMap)
        {
            scanResultMap.clear();
            List<ScanResult> lst = getScanResults();
            
            if (lst != null && lst.size() != 0)
            {
                for (ScanResult result : lst)
                {
                    // Strips apostrophes, asterisks and double quotes. For example, an SSID of
                    // "Cafe*Bob's" with its quotes becomes the key CafeBobs.
                    String ssid = result.SSID.replace("'", "").replace("*", "").replace("\"", "");
                    scanResultMap.put(ssid, result);
                }
            }
        }
   
    }
    
    private void registerScanReceiver()    
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Must be balanced by unregisterScanReceiver. startScanning achieves this by calling
        // stopScanning first, so the receiver is never registered twice.
        context.registerReceiver(scanReceiver, filter);
        
    }
    
    private void unregisterScanReceiver()
    {
        context.unregisterReceiver(scanReceiver);
    }
    
    /**
     * Disables every saved network, the one about to be connected included. connectNetworkById
     * then re-enables its target with enableNetwork.
     */
    private void disableOtherNetworks()
    {
        List<WifiConfiguration> configs = this.getConfiguredNetworks();
        // The list is null while Wi-Fi is off; there is nothing to disable then.
        if (null == configs)
        {
            return;
        }
        for (WifiConfiguration config : configs)
        {
            if (config.status != WifiConfiguration.Status.DISABLED)
            {
                wifiManager.disableNetwork(config.networkId);
            }
        }
    }
    
    /**
     * Double-checked creation. A null context returns the existing instance, or null if none has
     * been built yet. The first non-null context is the one the instance keeps.
     */
    public static WifiConnector getInstance(Context context)
    {
        if (instance == null && context != null)
        {
            synchronized(WifiConnector.class)
            {
                if (instance == null && context != null)
                {
                    instance = new WifiConnector(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Tries a connect call reached by reflection. It returns the method only when a matching
     * method was found and invoked without an exception; otherwise it returns null and the caller
     * falls back to enableNetwork. On SDK 17 and above it looks for connect(int, ...), on SDK 14
     * and 15 for connectNetwork(int). On SDK 16 and below 14 it returns null at once.
     */
    private Method connectWifiByReflect(int networkId)
    {
        Method connectMethod = null;
        if (Build.VERSION.SDK_INT < 17)
        {
            if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 16)// Android版本大于等于4.0，小于4.1
            {
                // 获取到Class后，可以通过Class.getDeclaredMethods()方法得到所有声明的方法，当然这里就包括了隐藏的方法；
                LogUtil.i("connectWifiByReflectMethod road 3");
                Class wifiManagerClass = wifiManager.getClass();// 获取吧系统WIFI管理类
                Method[] methods = wifiManagerClass.getDeclaredMethods();
                for (Method m : methods)
                {// 循环取得系统所有函数
                    if (m.getName().equalsIgnoreCase("connectNetwork"))
                    {
                        Class[] classes = m.getParameterTypes(); // 前去函数参数的类型
                        // For a primitive parameter type, Class.getName() returns "int", so this
                        // matches the first parameter being the network id.
                        if (classes != null && classes.length > 0 && classes[0].getName().equalsIgnoreCase("int"))
                        {// 获取函数参数中的第一个参数并判断是不是整型，即：ID
                            connectMethod = m;
                            break;
                        }
                    }
                }

                if (connectMethod != null)
                {
                    try
                    {
                        connectMethod.invoke(wifiManager, networkId);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        LogUtil.i("connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!");
                        // A failed invocation returns null, which sends connectToNetwork down the
                        // enableNetwork path.
                        return null;
                    }
                }
            }
            else
            {
                // Reached for SDK levels below 14 and for exactly 16.
                return null;
            }
        }
        else
        {
            LogUtil.i("connectWifiByReflectMethod road 1");
            Class wifiManagerClass = wifiManager.getClass();// 获取吧系统WIFI管理类
            Method[] methods = wifiManagerClass.getDeclaredMethods();
            for (Method m : methods)
            {// 循环取得系统所有函数
                if (m.getName().equalsIgnoreCase("connect"))
                {
                    Class[] classes = m.getParameterTypes(); // 前去函数参数的类型
                    if (classes != null && classes.length > 0 && classes[0].getName().equalsIgnoreCase("int"))
                    {// 获取函数参数中的第一个参数并判断是不是整型，即：ID
                        connectMethod = m;
                        break;
                    }
                }
            }
            
            if (connectMethod != null)
            {
                try
                {
                    // Invokes with two arguments, null as the second. If the matched method takes
                    // only one parameter, invoke throws, the catch below returns null, and the
                    // fallback path is taken.
                    connectMethod.invoke(wifiManager, networkId, null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogUtil.i("connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!");
                    return null;
                }
            }
        }
        
        return connectMethod;
    }
    
    private WifiConfiguration createConfig(String ssid)
    {
        // All five bitsets are cleared so that only the bits createSecuredConfig sets afterwards
        // are in effect. The SSID is stored exactly as given.
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = ssid;
        
        return config;
    }
    
    /**
     * judge wifi state is enable
     * 
     * @return
     */
    public boolean isWifiEnabled()
    {
        return wifiManager.isWifiEnabled();
    }
    
    public void disconnect()
    {
        wifiManager.disconnect();
    }
    
    /**
     * get wifi state , use to verify the enable & disable
     * 
     * @return
     */
    public int getWifiState()
    {
        return wifiManager.getWifiState();
    }
    
    /**
     * 用于获取当前 WIFI 连接信息
     * @return
     */
    public WifiInfo getConnectionInfo()
    {
        return wifiManager.getConnectionInfo();
    }
    
    /**
     * 用于更新 配置信息
     * 
     * @param config WifiConfiguration
     * @return
     */
    public int updateNetwork(WifiConfiguration config)
    {
        return wifiManager.updateNetwork(config);
    }
    
    public WifiConfiguration createSecuredConfig(String ssid, String pwd)
    {
        WifiConfiguration config = createConfig(ssid);
        
        // A null or empty password produces an open network with KeyMgmt NONE; anything else
        // produces WPA_PSK.
        if (null == pwd || TextUtils.isEmpty(pwd))
        {
            LogUtil.i("null == pwd || TextUtils.isEmpty(pwd)");
            
            // Set up an open config.
            
            // Still need some INT param matchup this SecurityMode
            config.hiddenSSID = false;
        }
        else
        {
            LogUtil.i("! (null == pwd || TextUtils.isEmpty(pwd))");
            // Set up a secured config.
            if (!pwd.matches("[0-9A-Fa-f]{64}"))
            {
                // A 64-hex-digit value is treated as a raw key and left as is; any other password
                // is wrapped in double quotes, so abc123 becomes "abc123" including the quotes.
                pwd = "\"" + pwd + "\"";
            }
            
            config.preSharedKey = pwd;
            
            // Still need some INT param matchup this SecurityMode
            config.hiddenSSID = true;
        }
        
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        
        // Still need some INT param matchup this SecurityMode
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        
        // Still need some INT param matchup this SecurityMode
        config.allowedKeyManagement.set(TextUtils.isEmpty(pwd) ? WifiConfiguration.KeyMgmt.NONE : WifiConfiguration.KeyMgmt.WPA_PSK);
        
        // Still need some INT param matchup this SecurityMode
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        
        // Still need some INT param matchup this SecurityMode
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        
        // Still need some INT param matchup this SecurityMode
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        
        // Still need some INT param matchup this SecurityMode
        config.status = WifiConfiguration.Status.ENABLED;
        
        return config;
    }

    public void startScanning()
    {
        // Stops first, so calling this twice neither double-registers the receiver nor leaves an
        // old timer running.
        stopScanning();
        registerScanReceiver();
        scanTimer = new Timer("TIMER_WIFI_SCAN");
        
        scanTask = new ScanTimerTask(this);
        
        // The first scan request fires immediately, and the next ones follow every SCAN_PERIOD_MS
        // on the timer's own thread.
        scanTimer.schedule(scanTask, 0, SCAN_PERIOD_MS);
    }
    
    /**
     * 连接到任意一个网络
     *
     * @param networkId 网络ID
     * @return
     */
    
    public boolean connectToNetwork(int networkId)
    {
        LogUtil.i("connectToWifiForSSID.networkId=" + networkId);
        LogUtil.dWithTag("LHY", "networkId-----------" + networkId);
        // -1 is what the lookup methods and addNetwork return when there is no network; 0 is the
        // first saved one.
        if (networkId >= 0)
        {
            // A true result on the reflective path means only that the call did not throw; the
            // connection itself completes later.
            Method connectWifiByReflectMethod = connectWifiByReflect(networkId);
            if (null == connectWifiByReflectMethod)
            {
                LogUtil.i("connetionConfiguration");
                return connectNetworkById(networkId);
            }
            else
            {
                LogUtil.i("connectWifiByReflectMethod");
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isSignalStronger(int level, int level2)
    {
        // compareSignalLevel is positive only when the first level is stronger, so equal levels
        // give false.
        return WifiManager.compareSignalLevel(level, level2) > 0;
    }
    
    public boolean connectToBssid(WifiConfiguration unconnectedConf, String bssid)
    {
        // The given config is pinned to the BSSID with KeyMgmt NONE and saved. After that, the
        // config of the currently connected SSID is pinned to the same BSSID and reconnected
        // exclusively.
        unconnectedConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        unconnectedConf.BSSID = bssid;
        wifiManager.updateNetwork(unconnectedConf);
        wifiManager.saveConfiguration();
        
        WifiConfiguration currentNetConfig = getCurrentNetworkConfig();
        
        wifiManager.disconnect();
        
        currentNetConfig.BSSID = bssid;
        wifiManager.updateNetwork(currentNetConfig);
        // Passing true disables all other saved networks, so reconnect can only pick this
        // configuration.
        wifiManager.enableNetwork(currentNetConfig.networkId, true);
        wifiManager.reconnect();
        return false;
    }
    
    public boolean connectToSsid(String SSID)
    {
        // The id is -1 when the SSID is not saved, and that case returns false without attempting
        // a connection.
        int networkId = getNetworkIdForSsid(SSID);
        LogUtil.i("connectToWifiForSSID.networkId=" + networkId);
        if (networkId >= 0)
        {
            return connectToNetwork(networkId);
        }
        
        return false;
    }
    
    /**
     * Returns -1 when no configured network matches.
     */
    public int getNetworkIdForSsid(String SSID)
    {
        WifiConfiguration config = findConfigBySsid(SSID);
        if (config != null)
        {
            return config.networkId;
        }
        return -1;
    }
    
    /**
     * Linear search over the saved networks. It returns null when the list is unavailable or when
     * no id matches.
     */
    public WifiConfiguration getConfigByNetworkId(int network_id)
    {
        List<WifiConfiguration> networks = getConfiguredNetworks();
        
        if (networks == null)
        {
            return null;
        }
        
        for (WifiConfiguration config : networks)
        {
            if (config.networkId == network_id)
            {
                return config;
            }
        }
        return null;
    }
    
    /**
     * 停止扫描
     */
    public void stopScanning()
    {
        try
        {
            // Context.unregisterReceiver throws when the receiver is not registered. The exception
            // is only logged, so this method can run before any startScanning.
            unregisterScanReceiver();
        }
        catch (Exception e)
        {
            LogUtil.i(e.getMessage());
        }
        
        if (null != scanTimer)
        {
            scanTimer.purge();
            scanTimer.cancel();
            // A cancelled Timer cannot schedule again, so it is dropped here and startScanning
            // builds a fresh one.
            scanTimer = null;
        }
        
        if (null != scanTask)
        {
            scanTask.cancel();
            scanTask = null;
        }
    }
    
    public void addAndEnableNetwork(WifiConfiguration wifiCfg)
    {
        int nAddNetworkId = wifiManager.addNetwork(wifiCfg);
        // Passing true disables every other saved network. The id from addNetwork is used without
        // checking it.
        wifiManager.enableNetwork(nAddNetworkId, true);
    }
    
    public int addNetwork(WifiConfiguration wifiCfg)
    {
        int addID = wifiManager.addNetwork(wifiCfg);
        LogUtil.i("addWifiConfig.addId=" + addID);
        return addID;
    }
    
    /**
     * Gives the id only if the config is current, enabled, or its SSID shows up in the latest scan
     * list. Otherwise it returns -1.
     */
    public int getUsableNetworkId(String SSID)
    {
        WifiConfiguration config = findConfigBySsid(SSID);
        if (config != null)
        {
            // The scan-list check runs only when the config is neither current nor enabled. For
            // example, a disabled config whose SSID is not in range returns -1.
            if (config.status == WifiConfiguration.Status.CURRENT 
                    || config.status == WifiConfiguration.Status.ENABLED 
                    || isScanResultPresent(SSID))
            {
                return config.networkId;
            }
        }
        
        return -1;
    }
    
    public boolean enableWifi()
    {
        if (!wifiManager.isWifiEnabled())
        {
            // The return value reflects whether the request was accepted, not whether Wi-Fi has
            // finished turning on.
            return wifiManager.setWifiEnabled(true);
        }
        return true;
    }
    
    public boolean connectNetworkById(int networkId)
    {
        LogUtil.i("connetionConfiguration networkId=" + networkId);
        
        disableOtherNetworks();
        boolean isSuccess = wifiManager.enableNetwork(networkId, true);
        LogUtil.i("isSuccess=" + isSuccess);
        return isSuccess;
    }
    
    public WifiConfiguration findConfigBySsid(String SSID)
    {
        if (TextUtils.isEmpty(SSID))
        {
            return null;
        }
        
        // This reads the system list directly instead of using scanResultMap or the
        // getConfiguredNetworks wrapper.
        List<WifiConfiguration> netWorks = wifiManager.getConfiguredNetworks();

        if (null == netWorks)
        {
            return null;
        }
        
        long t = System.currentTimeMillis();

        for (WifiConfiguration config : netWorks)
        {
            // Saved SSIDs carry surrounding double quotes, so a stored "Home" with quotes matches
            // the argument Home. Only double quotes are stripped here.
            String tempSSID = config.SSID.replace("\"", "");

            if (tempSSID.equals(SSID))
            {
                return config;
            }
        }
        
        // Matches return early, so the elapsed time is logged only for lookups that find nothing.
        LogUtil.i("getConfigNetwork耗时：" + (System.currentTimeMillis() - t));
        return null;
    }
    
   
    
    public void disableWifi()
    {
        if (wifiManager.isWifiEnabled())
        {
            wifiManager.setWifiEnabled(false);
        }
    }
    
    public void removeNetwork(int networkId)
    {
        boolean isSuccess = wifiManager.removeNetwork(networkId);
        
        LogUtil.i("removeNetwork:" + isSuccess);
        // Saving runs even when removal reported failure.
        wifiManager.saveConfiguration();
    }
    
    public int getWifiStateValue()
    {
        return wifiManager.getWifiState();
    }
    
    public void disableNetworkAndDisconnect(int nRemovedNet)
    {
        wifiManager.disableNetwork(nRemovedNet);
        wifiManager.disconnect();
    }
    
    public boolean isScanResultPresent(String sSsidForAdd)
    {
        LogUtil.i("isScanSSIDExist:" + sSsidForAdd);
        
        if (TextUtils.isEmpty(sSsidForAdd))
        {
            return false;
        }
        
        // Reads the system's latest scan list rather than scanResultMap. Only double quotes are
        // stripped, so an SSID containing an asterisk or an apostrophe compares differently here
        // than it would as a map key.
        List<ScanResult> scanResults = getScanResults();

        if (null == scanResults || scanResults.size() == 0)
        {
            return false;
        }

        for (ScanResult scanResult : scanResults)
        {
            String ssidTemp = scanResult.SSID.replace("\"", "");
            if (sSsidForAdd.equals(ssidTemp))
            {
                return true;
            }
        }

        return false;
    }
    
    public void acquireWifiLock()
    {
        // The isHeld guard makes repeated calls take the lock only once, which matches
        // releaseWifiLock releasing it once.
        if (!wifiLock.isHeld())
        {
            wifiLock.acquire();
        }
    }

    public void disableNetwork(int networkId)
    {
        wifiManager.disableNetwork(networkId);
    }

    public boolean removeNetworkBySsid(String targetSSID)
    {
        LogUtil.i("removeNetwork target SSID:" + targetSSID);
        
        // An empty or null SSID returns false before the saved list is read.
        if(null == targetSSID || TextUtils.isEmpty(targetSSID))
            return false;
        
        List<WifiConfiguration> netWrks = getConfiguredNetworks();
        
        if(null == netWrks)
            return false;
        
        for (WifiConfiguration wifiConfiguration : netWrks)
        {
            String SSIDTemp = wifiConfiguration.SSID.replace("\"", "");
            if (targetSSID.equals(SSIDTemp))
            {
                LogUtil.i("removeNetwork position SSID:" + wifiConfiguration.SSID + ",status:" + wifiConfiguration.status + ",networkId:" + wifiConfiguration.networkId);
                // Only the first saved network with a matching SSID is removed. The method returns
                // true once a match is found, whatever removeNetwork reported.
                boolean result = wifiManager.removeNetwork(wifiConfiguration.networkId);
                LogUtil.i("removeNetwork:" + result);
                wifiManager.updateNetwork(wifiConfiguration);
                return true;
            }
        }
        
        return false;
    }
    
    public WifiConfiguration findConfiguredBySsid(String ssid)
    {
        if(null == ssid || TextUtils.isEmpty(ssid))
            return null;
         List<WifiConfiguration> mNetWrks =  getConfiguredNetworks();
         if(null == mNetWrks)
             return null;
        
         for (WifiConfiguration wifiConfiguration : mNetWrks)
         {
             // Strips double quotes and apostrophes, so a stored "Bob's" with quotes matches only
             // the argument Bobs. findConfigBySsid, by contrast, would need Bob's.
             String SSIDTemp = wifiConfiguration.SSID.replace("\"", "").replace("\'", "");
             if (ssid.equals(SSIDTemp))
             {
                 return wifiConfiguration;
             }
         }
         
         return null;
    }
    
    public void releaseWifiLock()
    {
        if (wifiLock.isHeld())
        {
            wifiLock.release();
        }
    }
    
    /**
     * 用于获取配置好的网络列表
     * @return
     */
    public List getConfiguredNetworks()
    {
        return wifiManager.getConfiguredNetworks();
    }
    
    public void recreateWifiLock()
    {
        wifiLock = wifiManager.createWifiLock("test");
    }
    
    /**
     * 用于获取扫描后结果列表
     * @return
     */
    public List getScanResults()
    {
        return wifiManager.getScanResults();
    }

    public HashMap getScanResultMap()
    {
        // This is the live map, not a copy. Synchronize on it while iterating, since
        // refreshScanResults clears and refills it under the same lock.
        return scanResultMap;
    }

    public List getConfiguredNetworkList()
    {
        return wifiManager.getConfiguredNetworks();
    }
    
    public boolean reassociate()
    {
        return wifiManager.reassociate();
    }
    
    public WifiConfiguration getCurrentNetworkConfig()
    {
        // Chains current SSID, then configured id (-1 if none), then config. The result is null
        // when not connected or when the SSID is not configured.
        return getConfigByNetworkId(getNetworkIdForSsid(getCurrentSsid()));
    }
    
    public void requestScan()
    {
        // Called on the timer thread; the post moves startScan onto the main looper.
        handler.post(new ScanStarter(this));
    }
    
    public String getMacAddress()
    {
        // The string "NULL" stands in when there is no connection info.
        return (wifiManager.getConnectionInfo() == null) ? "NULL" : wifiManager.getConnectionInfo().getMacAddress();
    }
    
    public String getBssid()
    {
        return (wifiManager.getConnectionInfo() == null) ? "NULL" : wifiManager.getConnectionInfo().getBSSID();
    }
    
    public String getCurrentSsid()
    {
        WifiInfo wifiInfo = getCurrentWifiInfo();
        // Returns null both when there is no connection info and when the SSID is empty.
        if (null == wifiInfo || TextUtils.isEmpty(wifiInfo.getSSID()) )
        {
            return null;
        }
        String string = wifiInfo.getSSID().replace("\"", "");
        return string;
    }
    
    public String getIpAddressString()
    {
        // Zero covers both a missing connection info and a connection without an address, and both
        // produce 0.0.0.0.
        int ipAddress = 0;
        if (wifiManager.getConnectionInfo() == null)
        {
            ipAddress = 0;
        }
        else
        {
            ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        }
        
        if (ipAddress == 0)
        {
            return "0.0.0.0";
        }
        // The int keeps the first octet in its lowest byte, so 0x0101A8C0 gives 192.168.1.1.
        // Masking after each shift drops the sign bits that >> copies in.
        return ((ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF));
    }
    
    public WifiInfo getCurrentWifiInfo()
    {
        return wifiManager.getConnectionInfo();
    }
    
    public boolean saveConfiguration()
    {
        return wifiManager.saveConfiguration();
    }

    /**
     * 获取当前网络的网络ID
     * @return
     */
    public int getCurrentNetworkId()
    {
        // When there is no connection info, 0 is returned.
        return getCurrentWifiInfo() == null ? 0
                : getCurrentWifiInfo().getNetworkId();
    }

    public String getConnectionInfoString()
    {
        return (wifiManager.getConnectionInfo() == null) ? "NULL" : wifiManager.getConnectionInfo().toString();
    }
    
    public int getWifiStateCode()
    {
        return wifiManager.getWifiState();
    }
    
    public String getGatewayAddress()
    {
        // The gateway int from DHCP info uses the same lowest-byte-first order and is formatted by
        // the platform Formatter.
        return Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
    }
    
    public void disconnectWifi()
    {
        wifiManager.disconnect();
    }
}
