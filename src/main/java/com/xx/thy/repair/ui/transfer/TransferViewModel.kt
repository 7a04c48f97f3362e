/*
 * Sends a transfer request through RepairService inside serverAwait and turns the reply status
 * into UI effects. Only "SUCCESS" posts to data, which TransferActivity observes. Other statuses
 * toast the server message. "LOGIN" instead clears the stored token and routes to "/app/home" with
 * a login action. A DataResult.Error toasts a generic text and prints the exception message.
 */
package com.xx.thy.repair.ui.transfer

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

class TransferViewModel(private val service: RepairService) : BaseViewModel() {
    var id = 0

    private val _data = MutableLiveData<String>()
    val data: LiveData<String> get() = _data


    fun getData(id:Int,receiveUserId:Int?,remark:String) {
        serverAwait {
            val body = service.transfer(id,  receiveUserId!!, remark).serverData()
            if (body.succeeded) {
                val rsp = (body as DataResult.Success).data
                if (rsp.status == "SUCCESS") {
                    // The fallback text keeps observers from ever receiving null.
                    _data.value = rsp.msg ?: "Success Message is Null"
                }
                // LOGIN is excluded so an expired session leads to navigation instead of a toast.
                if (rsp.status != "SUCCESS" && rsp.status != "LOGIN") {
                    ToastUtils.showShort(rsp.msg ?: "Error Message is Null")
                }
                // Session expired: clear the token and return to the home route for login
                if (rsp.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            if (body is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(body.exception.message)
            }
        }
    }

}
