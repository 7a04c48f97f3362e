/*
 * Loads one patrol inspection by id from InspectService and publishes it as LiveData. getData runs
 * the request inside serverAwait and unwraps it with serverData. It then branches on the response
 * status: SUCCESS publishes the Info, LOGIN clears the token and routes to login, and other
 * statuses show a toast.
 */
package com.xx.thy.inspect.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.Info
import com.xx.thy.inspect.net.InspectService

class InspectInfoViewModel(
    private val service: InspectService
) : BaseViewModel() {

    /**
     * Private mutable holder; observers see only the read-only data view.
     */
    private val _data = MutableLiveData<Info>()
    val data: LiveData<Info> = _data

    fun getData(id: Int) {
        serverAwait {
            serverData(
                service.patrolInfo(
                    id
                )
            ).apply {
                if (succeeded && this is DataResult.Success) {
                    if (this.data.status == "SUCCESS"){
                        _data.value = this.data.data as Info
                    }
                    // For example, a status of "FAIL" shows the server message, or a fallback text
                    // when msg is null.
                    if (this.data.status != "SUCCESS" && this.data.status != "LOGIN"){
                        ToastUtils.showShort(this.data.msg?:"Error Message is Null")
                    }
                    // Session expired: clear the token and go back to login
                    if (this.data.status == "LOGIN"){
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                }
                // A transport-level failure shows a generic toast and prints the exception
                // message.
                if (this is DataResult.Error) {
                    ToastUtils.showShort("出错了")
                    println(this.exception.message)
                }
            }
        }
    }
}
