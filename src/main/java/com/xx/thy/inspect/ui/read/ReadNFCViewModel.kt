/*
 * Sends a scanned tag code to the check service and turns the reply into a result string, a toast,
 * or a return to login. Other screens read the result string through data.
 */
package com.xx.thy.inspect.ui.read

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

class ReadNFCViewModel(private val service: InspectService) : BaseViewModel() {

    /**
     * Written only on a SUCCESS status; any other reply leaves the last value as it was.
     */
    private val _data = MutableLiveData<String>()
    val data: LiveData<String> get() = _data

    fun getCheck(code: String) {
        serverAwait {
            val result = service.check(code).serverData()
            if (result.succeeded) {
                result as DataResult.Success
                // The status checks are exclusive, so exactly one runs. SUCCESS publishes the
                // payload, LOGIN clears the token and routes home with the login action, and
                // anything else shows the server message.
                if (result.data.status == "SUCCESS") {
                    _data.value = result.data.data
                }
                if (result.data.status != "SUCCESS" && result.data.status != "LOGIN") {
                    val e = result.data
                    ToastUtils.showShort(e.msg ?: "Error Message is Null")
                }
                if (result.data.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }

}
