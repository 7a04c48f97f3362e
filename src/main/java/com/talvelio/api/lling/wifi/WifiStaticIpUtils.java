/*
 * Applies a static IPv4 setup in two ways. setStaticIpSettings writes plain keys into
 * Settings.System. applyStaticIp uses reflection to write ipAssignment and the address, route and
 * DNS lists inside a WifiConfiguration's linkProperties. ping runs the system ping binary and
 * reports whether it exited with 0.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.ReflectUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * wifi设置ip地址
 */
public class WifiStaticIpUtils {
    /**
     * Static helpers only; no instances.
     */
    private WifiStaticIpUtils() {
    }

    /**
     * 设置静态ip
     * 
     * @param ipAddress
     * @param netmask
     * @param gateway
     * @param dns
     */
    public static void setStaticIpSettings(Context context, String ipAddress, String netmask,
            String gateway, String dns) {
        // Writing Settings.System needs the WRITE_SETTINGS permission, otherwise a
        // SecurityException is thrown.
        android.provider.Settings.System.putString(context.getApplicationContext().getContentResolver(),
                "wifi_use_static_ip", "1");
        android.provider.Settings.System.putString(context.getApplicationContext().getContentResolver(),
                "wifi_static_dns1", dns);
        android.provider.Settings.System.putString(context.getApplicationContext().getContentResolver(),
                "wifi_static_gateway", gateway);
        android.provider.Settings.System.putString(context.getApplicationContext().getContentResolver(),
                "wifi_static_netmask", netmask);
        android.provider.Settings.System.putString(context.getApplicationContext().getContentResolver(),
                "wifi_static_ip", ipAddress);
    }

    /**
     * 设置静态ip地址
     * 
     * @param ipAddress
     * @param netmask
     * @param gateway
     * @param dns
     */
    public static void applyStaticIp(WifiConfiguration config, String ipAddress, String netmask, String gateway,
            String dns) {
        try {
            // An empty or null address leaves the configuration unchanged.
            if (!TextUtils.isEmpty(ipAddress)) {
                setIpAssignment("STATIC", config);
                setLinkAddress(InetAddress.getByName(ipAddress), 16, config);
                setRoute(InetAddress.getByName(gateway), config);
                setDns(InetAddress.getByName(dns), config);
            }
        } catch (SecurityException e) {
            LogUtil.e("" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("" + e.getMessage());
        } catch (NoSuchFieldException e) {
            LogUtil.e("" + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtil.e("" + e.getMessage());
        } catch (UnknownHostException e) {
            LogUtil.e("" + e.getMessage());
        } catch (NoSuchMethodException e) {
            LogUtil.e("" + e.getMessage());
        } catch (ClassNotFoundException e) {
            LogUtil.e("" + e.getMessage());
        } catch (InstantiationException e) {
            LogUtil.e("" + e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtil.e("" + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static void setIpAssignment(String assign, WifiConfiguration wifiConf) throws IllegalAccessException,
            NoSuchFieldException {
        // Stores the enum constant named by assign, e.g. "STATIC", into the ipAssignment field.
        ReflectUtils.setEnumField(wifiConf, assign, "ipAssignment");

    }

    @SuppressWarnings("rawtypes")
    private static void setLinkAddress(InetAddress inetAddr, int prefixLength, WifiConfiguration wifiConf)
            throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, InstantiationException {
        // If linkProperties holds null, the method returns without change.
        Object linProperties = ReflectUtils.getField(wifiConf, "linkProperties");
        if (linProperties == null)
            return;
        // 获取全名
        Class laClass = Class.forName("android.net.LinkAddress");
        // 获取构造函数
        Constructor laConstructor = laClass.getConstructor(new Class[] { InetAddress.class, int.class });
        // 创建对象
        Object linkAddress = laConstructor.newInstance(inetAddr, prefixLength);

        ArrayList mLinkAddresses = (ArrayList) ReflectUtils.getDeclaredField(linProperties, "mLinkAddresses");
        // clear then add replaces every existing address with this single one.
        mLinkAddresses.clear();
        mLinkAddresses.add(linkAddress);
    }

    @SuppressWarnings("rawtypes")
    private static void setRoute(InetAddress gateWay, WifiConfiguration wifiConf) throws IllegalArgumentException,
            IllegalAccessException, NoSuchFieldException, ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, InstantiationException {
        Object linkProperties = ReflectUtils.getField(wifiConf, "linkProperties");
        if (linkProperties == null)
            return;
        Class routeShortName = Class.forName("android.net.RouteInfo");

        // RouteInfo is built from the gateway alone through its one-argument constructor.
        Constructor routeInfoConstructor = routeShortName.getConstructor(new Class[] { InetAddress.class });
        Object routeInfo = routeInfoConstructor.newInstance(gateWay);

        ArrayList mRoutes = (ArrayList) ReflectUtils.getDeclaredField(linkProperties, "mRoutes");
        // Replaces all routes with the single gateway route.
        mRoutes.clear();
        mRoutes.add(routeInfo);
    }

    private static void setDns(InetAddress dnsServer, WifiConfiguration wifiConf) throws IllegalArgumentException,
            IllegalAccessException, NoSuchFieldException {
        Object linkProperties = ReflectUtils.getField(wifiConf, "linkProperties");
        if (linkProperties == null)
            return;
        ArrayList mDnses = (ArrayList) ReflectUtils.getDeclaredField(linkProperties, "mDnses");
        // Replaces all DNS servers with the one given.
        mDnses.clear();
        mDnses.add(dnsServer);
    }

    /**
     * 判断IP网关是否是联通的
     * 
     * @return
     */
    public static boolean ping(String ipAddress) {
        // Starts at 1, so any path that never reaches waitFor returns false.
        int status = 1;
        Process process = null;
        try {
            // 地址作为单独参数传入，避免被拆分成额外的命令参数
            process = Runtime.getRuntime().exec(
                    new String[] { "ping", "-c", "3", "-w", "5", String.valueOf(ipAddress) });
            // ping的状态
            status = process.waitFor();
            if (status == 0) {
                return true;
            }
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }
}
