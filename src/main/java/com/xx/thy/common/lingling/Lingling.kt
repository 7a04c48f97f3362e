/*
 * Opens a door through the LLing SDK in two phases. First it reads the SDK keys and door id from
 * Configs and scans nearby devices with every key, keeping the device with the strongest signal.
 * Then it asks the SDK to open that one device. Results reach the caller only through the
 * OpenDoorListener stored by setInterface, so setInterface must run before checkPermissions. The
 * scan state (signal, key) lives in this singleton and is reset at the start of each scan.
 */
package com.xx.thy.common.lingling

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvelio.api.lling.LLingOpenDoorConfig
import com.talvelio.api.lling.LLingOpenDoorHandler
import com.talvelio.api.lling.LLingOpenDoorStateListener
import com.talvelio.api.lling.ScanDeviceStateListener
import com.xx.thy.common.network.Configs
import com.xx.thy.common.utils.LogeUtils

object Lingling {
    private var opening=false

    private lateinit var listener:OpenDoorListener
    /**
     * Public entry point; in this code it only starts openDoor on the given activity.
     */
    fun checkPermissions(activity: FragmentActivity){
        openDoor(activity)
    }

    private fun openDoor(context: Context){
        opening=true
        // Configs.llSdkKeys is read as a JSON array of key strings; if it is absent, Gson returns
        // null and the error branch below reports that the feature is not authorised.
        val dto= Gson().fromJson(Configs.llSdkKeys, LinglingDto::class.java)
        val linglingId="${Configs.linglingId}"
        if (TextUtils.isEmpty(linglingId) || dto == null || dto.isEmpty()){
            opening=false
            LogeUtils.e(linglingId)
            listener.onError("该功能暂未得到授权，请联系管家")
        }else{
            //每个SDK key都对应同一个门禁ID
            val mapOpenDoorKey = HashMap<String, String>()
            // Every SDK key maps to the same door id, so two keys give two entries with identical
            // values.
            dto.forEach {
                mapOpenDoorKey[it]= linglingId
            }
            // Opening does not start here; it happens only after the scan completes.
            scanDoor(mapOpenDoorKey,linglingId,context)
        }
    }

    private var signal=0
    private var key=""

    /**
     * Shared by the open call and by scan failures, so the caller receives the same error message
     * from either path.
     */
    private val openListener: LLingOpenDoorStateListener =object :LLingOpenDoorStateListener(){
        override fun onOpenSuccess(deviceKey: String, address: String, code: Int) {
            super.onOpenSuccess(deviceKey, address, code)
            opening=false
            LogeUtils.e("开锁成功")
            listener.onSuccess("开锁成功")
        }

        override fun onOpenFaild(
            errorCode: Int,
            errorSubCode: Int,
            deviceKey: String?,
            address: String?,
            message: String?
        ) {
            super.onOpenFaild(errorCode, errorSubCode, deviceKey, address, message)
            opening=false
            LogeUtils.e("开锁失败")
            listener.onError("开锁失败")
        }
    }

    private fun scanDoor(mapOpenDoorKey: Map<String, String>, linglingId: String, context: Context){
        // Reset so that the best device from a previous attempt cannot win this scan.
        signal=0
        key=""
        val config=LLingOpenDoorConfig(10,mapOpenDoorKey)
        LLingOpenDoorHandler.getSingle(context)
            .scanDevices(200,config,object :ScanDeviceStateListener{
                override fun onFoundDevice(deviceKey: String, address: String?, rssi: Int, index: Int) {
                    //保留信号最强的设备
                    if (TextUtils.isEmpty(key)){
                        key= deviceKey
                        signal=rssi
                    }else{

                        // Repeated readings from the chosen device are ignored, and a different
                        // device replaces it only with a strictly higher rssi: A at -70 then B at
                        // -60 selects B, while B at -70 keeps A.
                        if (key!=deviceKey){
                            if (rssi>signal){
                                key=deviceKey
                                signal=rssi
                            }
                        }
                    }
                }
                override fun onScanFaild(
                    errorCode: Int,
                    errorSubCode: Int,
                    deviceKey: String?,
                    address: String?,
                    message: String?
                ) {
                    opening=false
                    // Scan failures are routed into the open-failure handler so they report to the
                    // caller in the same way.
                    openListener.onOpenFaild(errorCode,errorSubCode,deviceKey,address,message)
                }

                // Opens only the strongest device found, paired again with the same door id.
                override fun onScanComplete(resultCode: Int) {
                    val mapOpenDoorKey = HashMap<String, String>()
                    mapOpenDoorKey[key]= linglingId
                    doOpenDoor(mapOpenDoorKey,context)
                }
            })
    }

    internal fun doOpenDoor(mapOpenDoorKey: Map<String, String>,context: Context){
        val config=LLingOpenDoorConfig(1,mapOpenDoorKey)
        LLingOpenDoorHandler.getSingle(context).doOpenDoor(config,openListener)
    }

    fun setInterface(listener: OpenDoorListener){
        this.listener=listener
    }

    interface OpenDoorListener{
        fun onSuccess(data:String)

        fun onError(error:String)
    }
}
