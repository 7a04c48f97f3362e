/*
 * Entry point for scanning lock devices. scanDevices validates the open configuration, parses its
 * keys into scanKeys and, on Android M and later, checks the location permission. It then picks a
 * Bluetooth LE or Wi-Fi DeviceScanner by open type and runs it. Scanner events go to an internal
 * ManagerScanListener, which forwards them to the caller's listener held in scanListener. For type
 * 12, stored usage counters decide between the two transports, and cancelScan repeats the scanner
 * choice for the stored configuration's type.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.talvelio.api.cache.KeyValueCache;
import com.talvelio.api.lling.bluetooth.BLE.ScanDeviceForBluetoothHelper;
import com.talvelio.api.lling.utils.DeviceInfo;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.OpenKeyManager;
import com.talvelio.api.lling.wifi.WifiDeviceScanner;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 开门控制管理类。
 */
public class DoorOpenManager {

	/**
	 * Created once by getInstance; nothing in this class resets it.
	 */
	private static DoorOpenManager instance = null;
	private Context context = null;
	/**
	 * Internal forwarder handed to the chosen scanner; the caller's listener is reached only
	 * through scanListener.
	 */
	private ScanDeviceStateListener listener = null;
	/**
	 * The caller's listener from the latest scanDevices call; it is package-visible so
	 * ManagerScanListener can forward to it.
	 */
	ScanDeviceStateListener scanListener = null;
	/**
	 * Configuration from the latest scanDevices call, stored even when null; cancelScan and
	 * ManagerScanListener read it.
	 */
	LLingOpenDoorConfig openDoorConfig = null;
	private String packagePrefix = null;

	private boolean bleSupported = false;
	/**
	 * Cleared by ManagerScanListener when some scan failures are forwarded.
	 */
	Boolean scanning = false;
	private KeyValueCache keyValueCache = null;
	private OpenKeyManager keyManager = null;

	/**
	 * Prefix of the usage counters; isWithinUsageLimit appends 1 or 2 to it.
	 */
	private String usageCountKey = "KEY_OD_CNT";// 开门次数记录
	
	/**
	 * Keys parsed by the latest scanDevices call with a non-null config; scanWith passes them to
	 * the scanner.
	 */
	private List scanKeys = null;// 将扫描KEY缓存

	public DoorOpenManager(Context context) {
		Objects.requireNonNull(context,
				"function initConf for params:Context is null!");
		this.context = context;
		this.listener = new ManagerScanListener(this);

		this.packagePrefix = DoorProtocolUtils.getPackageName(context);
		keyManager = new OpenKeyManager(context);
		this.bleSupported = context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE);

		// Replaces the value just read: isBleUsable repeats the feature check and adds the
		// per-brand version filter, and chooseScanner uses this result.
		this.bleSupported = this.isBleUsable();

		keyValueCache = KeyValueCache.getInstance(context);
	}

	/**
	 * Lazy creation with a second check under the class lock; the Context matters only on the
	 * first successful call, and a null Context before that returns null.
	 */
	public static DoorOpenManager getInstance(Context context) {
		if (((DoorOpenManager.instance == null) && (null != context))) {
			synchronized (DoorOpenManager.class) {
				if (((DoorOpenManager.instance == null) && (null != context))) {
					instance = new DoorOpenManager(context);
				}
			}
		}
		return instance;
	}

	/** 使用指定的开门方式、扫描方式来扫描设备 */
	private Map scanWith(int openType, int timeout) {
		Map found = null;

		DeviceScanner scanner = this.chooseScanner(openType);
		// Passes the internal forwarder rather than the caller's listener, so every result goes
		// through ManagerScanListener first.
		found = scanner.scanDevice(scanKeys,openType, listener, timeout);

		return found;
	}

	private boolean isSupportedOpenType(int openType) {
		boolean ok = false;
		switch (openType) {
		case 10:
		case 11:
		case 12:
			ok = true;
			break;
		default:
			ok = false;
			break;
		}
		return ok;
	}

	/** 根据开门类型，选择扫描器 */
	private DeviceScanner chooseScanner(int openType) {
		DeviceScanner scanner = null;
		// Without BLE, every type uses Wi-Fi. With BLE, 10 uses Bluetooth, 12 uses Bluetooth only
		// while isWithinUsageLimit holds, and 11 or any other type uses Wi-Fi.
		if (this.bleSupported) {
			switch (openType) {
			case 12:
				if(this.isWithinUsageLimit()){
					scanner = ScanDeviceForBluetoothHelper.getSingle(context);
				}else{
					scanner = WifiDeviceScanner.getInstance(context);
				}
				break;
			case 10:
				scanner = ScanDeviceForBluetoothHelper.getSingle(context);
				break;
			case 11:
			default:
				scanner = WifiDeviceScanner.getInstance(context);
				break;
			}
		} else {
			scanner = WifiDeviceScanner.getInstance(context);
		}
		return scanner;
	}

	/** 判断系统是否支持蓝牙设备 */
	private boolean isBleUsable() {
		boolean usable = false;
		if ((context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE))
				&& this.isBleAllowed()) {
			usable = true;
		}
		return usable;
	}

	/** 判断设备的蓝牙是否支持指定版本的系统 */
	private boolean isBleAllowed() {
		String ver = DeviceInfo.getSystemVersion();
		String brand = DeviceInfo.getBrand();
		boolean allowed = true;
		
		// Only a brand equal to "samsung" after trimming (case-sensitive) on one of the three
		// listed versions is refused; every other device is allowed.
		if(!TextUtils.isEmpty(brand) && brand.trim().equals("samsung")){
			if (!TextUtils.isEmpty(ver) && ("4.1.2".equals(ver)
					|| "4.2.2".equals(ver)
					|| "4.2.1".equals(ver))) {
				allowed = false;
			}else{
				allowed = true;
			}
		}
		return allowed;
	}

	/** 判断WIFI与蓝牙开门使用次数 */
	private boolean isWithinUsageLimit() {
		// The counters ListenerForwarder keeps: "KEY_OD_CNT2" (Wi-Fi) and "KEY_OD_CNT1" (BLE);
		// missing counts read as 0.
		int wiFiCount = keyValueCache.getInt(usageCountKey+2, 0);
		int bleCount = keyValueCache.getInt(usageCountKey+1, 0);
		LogUtil.i("wifiUsedCount=" + wiFiCount + ",bleUsedCount="+ bleCount);
		
		// Example: Wi-Fi 40 and BLE 30 pass the first test. Wi-Fi 80 and BLE 20 give 80 - 20 = 60
		// > 50, so false, and type 12 falls back to Wi-Fi. Wi-Fi 30 and BLE 90 give -60, so true.
		if(wiFiCount<=50 && bleCount<=50){
			return true;
		}else{
			return (wiFiCount-bleCount)<=50;
		}
	}

	/**
	 * 扫描设备。
	 * 
	 * @param config
	 *            开门配置
	 * @param listener
	 *            扫描结果回调
	 * @param timeout
	 *            扫描超时
	 * @return Map 扫描到的设备
	 */
	@SuppressWarnings("rawtypes")
	public Map scanDevices(LLingOpenDoorConfig config,
			ScanDeviceStateListener listener, int timeout) {
		String sysVer = DeviceInfo.getSystemVersion();
		String sysModel = DeviceInfo.getModel();
		String sysBrand = DeviceInfo.getBrand();
		LogUtil.i("sysVersion:"+sysVer);
		LogUtil.i("sysModel:"+sysModel);
		LogUtil.i("sysBrand:"+sysBrand);
		
		// Both are stored before the null check, so a null config also clears openDoorConfig, and
		// cancelScan then uses type 10.
		this.scanListener = listener;
		this.openDoorConfig = config;
		
		if (config == null) {
			DoorProtocolUtils.sendBroadcast(context, (packagePrefix
					+ ".act.LLING_KEYS_NOFOUND_VERIFY_ERROR"), null);
			return null;
		}
		
		// A key-to-id map takes precedence over the plain key array; scanKeys is replaced before
		// the permission and type checks, even when those checks then stop the scan.
		if(config.getKeyAndLLingId()!=null){
			LogUtil.i("加载新配置");
			scanKeys = this.keyManager.parseKeyMap(config.getKeyAndLLingId(),true,config.getpType());
		}else{
			LogUtil.i("加载旧配置");
			scanKeys = this.keyManager.parseKeyArrayReporting(config.getOpenKeys(),true,config.getpType());
		}
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			PackageManager pm = context.getPackageManager();
			// A missing coarse-location grant is reported as error code 6 through the internal
			// forwarder, which passes code 6 on whatever the open type.
			if(pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", DoorProtocolUtils.getPackageName(context))
					!= PackageManager.PERMISSION_GRANTED){
				this.listener.onScanFaild(6, config.getType(), null, null, null);
				LogUtil.iWithTag("LHY", "check permission faild:6");
				return null;
			}
		}

		// Only types 10, 11 and 12 reach a scanner; any other type gets a broadcast and a null
		// result.
		if (!this.isSupportedOpenType(config.getType())) {
			DoorProtocolUtils.sendBroadcast(context, (packagePrefix
					+ ".act.OPEN_NOFOUND_OPERATOR_ERROR"), null);
			return null;
		}
		
		return this.scanWith(config.getType(),timeout);
	}

	/**
	 * 取消扫描
	 */
	public void cancelScan() {
		// The scanner the latest scanDevices call chose for its open type is cancelled.
		DeviceScanner scanner = this.chooseScanner(openDoorConfig == null ? 10 : openDoorConfig.getType());
		// For type 12 the choice reads the usage counters again at this moment.
		scanner.cancel();
	}

}
