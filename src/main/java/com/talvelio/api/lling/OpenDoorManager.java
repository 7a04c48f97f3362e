/*
 * Runs one door-opening attempt. startOpen stores the caller's listener and config, parses the
 * keys, and checks location permission and the open type. dispatchOpen then picks a Bluetooth or
 * Wi-Fi DoorOpener and runs it with a ListenerForwarder. The forwarder reads userListener,
 * currentConfig and cache back from this object and may call dispatchOpen again with type 2. A
 * later startOpen replaces the listener and config of an earlier one.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.talvelio.api.cache.KeyValueCache;
import com.talvelio.api.lling.bluetooth.OpenDoorForBluetoothHelper;
import com.talvelio.api.lling.utils.DeviceInfo;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.OpenKeyManager;
import com.talvelio.api.lling.wifi.OpenDoorForWifiHelper;
import com.ralrelia.device2.BaseDevice;

import java.util.List;
import java.util.Objects;

public class OpenDoorManager {
	private Context context 						= null;
	private static OpenDoorManager instance 		= null;
	private OpenKeyManager keyManager   			= null;
	private OpenDoorCallback forwarder  			= null;	
	OpenDoorCallback userListener 					= null;
	private List keyList 							= null;
	private String packageName 						= null;
	private boolean bleSupported 					= false;
	/**
	 * Set to false by ListenerForwarder when a failure or success is reported.
	 */
	Boolean opening = false;
	KeyValueCache cache = null;
	/**
	 * Prefix for the saved success counters; the open type is appended, giving keys such as
	 * KEY_OD_CNT1 and KEY_OD_CNT2.
	 */
	String usageKeyPrefix = "KEY_OD_CNT";	
	LLingOpenDoorConfig currentConfig						= null;

	public static OpenDoorManager getInstance(Context context){
		if(instance == null && context != null){
			synchronized(OpenDoorManager.class){
				if(instance == null && context != null){
					instance = new OpenDoorManager(context);
				}
			}
		}							
		return instance;
	}

    private OpenDoorManager(Context context) {
        Objects.requireNonNull(context, "function initConf for params:Context is null!");
        this.context = context;
        forwarder = new ListenerForwarder(this);
        packageName = DoorProtocolUtils.getPackageName(context);
        keyManager = new OpenKeyManager(context);
        bleSupported = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
        // Only this value is kept: it requires both the BLE hardware feature and isBleCompatible.
        bleSupported = isBleAvailable();
        cache = KeyValueCache.getInstance(context);
    }

	/**
	 * 判断当前Android系统是否支持BLE
	 */
	private boolean isBleAvailable(){		
		return context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le") && isBleCompatible();
    }	
	
	private boolean isOpenTypeSupported(int type){
		if(type == 1 || type == 2 || 
			type == 8 || type == 9)
			return true;
		return false;		
	}
	
	/**
	 * 根据开门类型与蓝牙是否可用选择相应的开门实现类
	 * @param type
	 * @return
	 */
	private DoorOpener selectHelper(int type){
		// Without BLE, every type uses Wi-Fi. With BLE, type 1 always uses Bluetooth, and type 8
		// uses Bluetooth if any parsed key is a version 3 or 5 device. Type 9 uses Bluetooth while
		// isUsageWithinLimit holds. Type 2 and any other type use Wi-Fi.
		if(!bleSupported){
			return OpenDoorForWifiHelper.getSingle(context);
		}else{
			if(type == 8){
				for(BaseDevice device : (List<BaseDevice>)keyList){						
					if(device.getVersion() == 3 || device.getVersion() == 5){
						return OpenDoorForBluetoothHelper.getSingle(context);							
					}						
				}					
				return OpenDoorForWifiHelper.getSingle(context);				
			}else if(type == 1){
				return OpenDoorForBluetoothHelper.getSingle(context);
			}else if(type == 9){
				if(isUsageWithinLimit())
					return OpenDoorForBluetoothHelper.getSingle(context);
			}
			return OpenDoorForWifiHelper.getSingle(context);
		}		
	}
	
	/**
	 * 判断蓝牙是否可用（部分三星系统版本不使用BLE）
	 * @return
	 */
	private boolean isBleCompatible(){		
		String sysVersion = DeviceInfo.getSystemVersion();
    	String sysBrand = DeviceInfo.getSystemBrand();
    	
    	// The brand must equal "samsung" after trimming, case-sensitively, and only those three
    	// release strings turn BLE off.
    	if(!TextUtils.isEmpty(sysBrand) && sysBrand.trim().equals("samsung")){
    		if(!TextUtils.isEmpty(sysVersion) && 
    				("4.1.2".equals(sysVersion) || "4.2.2".equals(sysVersion)  || "4.2.1".equals(sysVersion))){    			
    			return false;
    		}else{
    			return true;
    		}
    	}else{
    		return true;
    	}
	}
	
	/**
	 * 调用扫描开门
	 * @param type
	 */
	final void dispatchOpen(int type){
		DoorOpener helper = selectHelper(type);
		helper.openDoor(keyList, type, forwarder);	
	}
	
	/**
	 * 判断WIFI与蓝牙的开门次数是否在限制范围内，在范围内时可使用蓝牙
	 * @return
	 */
	private boolean isUsageWithinLimit(){
		int wifiUsedCount = cache.getInt(usageKeyPrefix + "2" , 0);
		int bleUsedCount = cache.getInt(usageKeyPrefix + "1", 0);
		LogUtil.i("wifiUsedCount=" + wifiUsedCount + ",bleUsedCount=" + bleUsedCount);
		// Bluetooth is refused only when a counter exceeds 50 and Wi-Fi successes lead BLE by more
		// than 50. Wi-Fi 60 and BLE 5 give a gap of 55 and return false. Wi-Fi 60 and BLE 20 give
		// 40 and return true. Wi-Fi 40 and BLE 0 return true, since neither exceeds 50.
		if((wifiUsedCount > 50 || bleUsedCount > 50) && ((wifiUsedCount - bleUsedCount) > 50)){
			return false;
		}
		return true;
	}
		
	/**
	 * 开门入口函数
	 * @param config
	 * @param callback
	 */
	public void startOpen(LLingOpenDoorConfig config, OpenDoorCallback callback){
		String sysVersion = DeviceInfo.getSystemVersion();
    	String sysModel = DeviceInfo.getSystemModel();
    	String sysBrand = DeviceInfo.getSystemBrand();

		LogUtil.i("sysVersion:"+sysVersion);
		LogUtil.i("sysModel:"+sysModel);
		LogUtil.i("sysBrand:"+sysBrand);
		
		// Listener and config are stored before the null check, so a null config also clears the
		// previous ones. That case is reported only by broadcast, never through the listener.
		userListener = callback;
		this.currentConfig = config;
        if(config == null){
            DoorProtocolUtils.sendBroadcast(context, 
            		packageName + ".act.LLING_KEYS_NOFOUND_VERIFY_ERROR", null);
            return;
        }
		if (config.getKeyAndLLingId() != null) {
		    LogUtil.i("加载新配置");
            this.keyList = keyManager.parseKeyMap(config.getKeyAndLLingId(), true, config.getpType());
        }else{
            LogUtil.i("加载旧配置");
            this.keyList = keyManager.parseKeyArrayReporting(config.getOpenKeys(), true, config.getpType());
        }

        
        //判断权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Any result other than 0 (PackageManager.PERMISSION_GRANTED) fails with code 6
            // through the forwarder, which passes it to the listener unchanged.
            int permission = context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", DoorProtocolUtils.getPackageName(context));
            if (permission != 0) {            	
            	forwarder.onOpenFaild(6, config.getType(), null, null, null);//"检查不到定位权限"
            	Log.i("BORTURN1", "check permission faild:6");
                return;
            }
        }
                
        // Types 10 to 12 pass config validation but end here with a broadcast and no listener
        // callback.
        if(!isOpenTypeSupported(config.getType())){
        	DoorProtocolUtils.sendBroadcast(OpenDoorManager.this.context, 
            		OpenDoorManager.this.packageName + ".act.OPEN_NOFOUND_OPERATOR_ERROR", null);
        	return;
        }
        
        dispatchOpen(config.getType());
	}

}
