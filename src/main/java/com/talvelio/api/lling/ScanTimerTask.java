/*
 * Runs on the Timer thread and fetches one scanOnce result for the controller's config and
 * listener. It posts that result as a what-1 message, so handling happens on the handler's Looper
 * thread.
 */
package com.talvelio.api.lling;

import android.os.Message;

import java.util.Map;
import java.util.TimerTask;

public class ScanTimerTask extends TimerTask{
	final ScanController controller ;
	
	public ScanTimerTask(ScanController scanController){
		this.controller = scanController;
	}
	
	@Override
	public void run(){
		Map results = controller.scanOnce(controller.config,controller.listener);
		Message msg = Message.obtain();  
        msg.obj = results;  
        msg.what = 1;  
        controller.handler.sendMessage(msg);
	}
}
