/*
 * handleScanMessage takes a what-1 message and stores its payload as the controller's results,
 * null included. Once at least 2500 ms have passed since ScanController.startTime, it cancels the
 * timer and clears scanning so startScanTimer can start again.
 */
package com.talvelio.api.lling;

import android.os.Handler;
import android.os.Message;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.Map;

class ScanHandler extends Handler{
	final ScanController controller ;
	ScanHandler(ScanController scanController) {
		this.controller = scanController;
	}

	public void handleScanMessage(Message msg){
		super.handleMessage(msg);  
        if(msg.what==1){  
            Map results = (Map)msg.obj;  
            
            controller.setResult(results);
            
            LogUtil.dWithTag("LHY", "扫描时间："+(System.currentTimeMillis()-ScanController.startTime)+"系统时间："+System.currentTimeMillis()+"开始时间："+ScanController.startTime);
            // Example: handled 1200 ms after the start, the timer keeps running; handled at 2600
            // ms, it stops.
            if((System.currentTimeMillis()-ScanController.startTime)>=2500){
            	LogUtil.dWithTag("LHY", "扫描结束："+(System.currentTimeMillis()-ScanController.startTime)+"系统时间："+System.currentTimeMillis()+"开始时间："+ScanController.startTime);
            	controller.timer.cancel();
                controller.scanning = false;
            }
        }  
	}
}
