/*
 * Fetches the progress list of a repair by id and publishes it through data for ScheduleActivity.
 * Reply handling matches RepairInfoViewModel: SUCCESS publishes the list, LOGIN clears
 * Configs.token and routes home with the login action, and any other status toasts the server
 * message. An Error shows a fixed toast and prints the exception message.
 */
package com.xx.thy.repair.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.repair.net.RepairService
import com.xx.thy.service.network.ProgressAppDto

class ScheduleViewModel(private val service: RepairService) : BaseViewModel() {

    private val _data = MutableLiveData<List<ProgressAppDto>>()
    val data: LiveData<List<ProgressAppDto>> = _data

    fun getData(id: Int) {
        serverAwait {
            when (val result = service.repairProgress(id).serverData()) {
                is DataResult.Success -> if (result.succeeded) {
                    if (result.data.status == "SUCCESS") {
                        // The payload is cast unchecked, and a null payload publishes null, which
                        // the activity's observer ignores.
                        val data = result.data.data as List<ProgressAppDto>?
                        _data.value = data
                    }
                    if (result.data.status != "SUCCESS" && result.data.status != "LOGIN") {
                        val msg = result.data.msg ?: "Error Message is Null"
                        ToastUtils.showShort(msg)
                    }
                    if (result.data.status == "LOGIN") {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                }
                is DataResult.Error -> {
                    ToastUtils.showShort("出错了")
                    println(result.exception.message)
                }
                DataResult.Loading -> {}
            }
        }
    }

}
