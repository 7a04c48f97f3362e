/*
 * Sends the bind request for an id and reports the outcome only through toasts and navigation.
 * Inside serverAwait, a successful DataResult branches on rsp.status: SUCCESS shows a
 * confirmation, LOGIN clears the token and routes to /app/home with action login, and any other
 * status shows the server's msg. A DataResult.Error shows a generic toast and prints the exception
 * message.
 */
package com.xx.thy.inspect.ui.write

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.inspect.net.InspectService

class WriteNFCViewModel(private val service: InspectService): BaseViewModel() {
    private val _data = MutableLiveData<String>()
    val data: LiveData<String> = _data

    fun getWrite(id: Int) {
        serverAwait {
            val result = service.bind(id).serverData()
            if (result.succeeded) {
                val rsp = (result as DataResult.Success).data
                if (rsp.status == "SUCCESS") {
                    rsp.data
                    ToastUtils.showShort("绑卡成功")
                }
                // A null msg falls back to a fixed English text.
                if (rsp.status != "SUCCESS" && rsp.status != "LOGIN") {
                    ToastUtils.showShort(rsp.msg ?: "Error Message is Null")
                }
                if (rsp.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            // Checked separately from succeeded, so a result that is neither Success nor Error
            // shows nothing.
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }
}
