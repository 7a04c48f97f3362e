package com.talvelio.api.lling.bluetooth.BLE;

class LLingNBBLEGattCallback$WriteOverTask$1 implements Runnable {
  final LLingNBBLEGattCallback$WriteOverTask task;

  LLingNBBLEGattCallback$WriteOverTask$1(LLingNBBLEGattCallback$WriteOverTask paramWriteOverTask)
  {
    this.task = paramWriteOverTask;
  }

  @Override
  public void run()
  {
	// The 5 s timer is replaced at once, because requestRead re-arms the read timer with 4 s.
	this.task.callback.startReadTimer(this.task.gatt, 5000L);
	this.task.callback.requestRead();
    
  }
}
