/*
 * Loads the binding card list from InspectService inside serverAwait and publishes it through
 * read-only LiveData. The response status decides the outcome. "SUCCESS" replaces the list,
 * "LOGIN" clears the token and routes to /app/home with the login action, and any other status
 * shows the server message as a toast. A DataResult.Error shows a toast and prints the exception
 * message.
 */
package com.xx.thy.inspect.ui.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.inspect.net.BindingCardList
import com.xx.thy.inspect.net.InspectService
import com.xx.thy.service.network.BaseRsp

class BindingCardModel(private val service: InspectService): BaseViewModel() {
    /**
     * This mutable holder stays private, and the activity only sees the read-only data.
     */
    private val _data = MutableLiveData<List<BindingCardList>>()
    val data: LiveData<List<BindingCardList>> = _data

    fun getBindCard() {
    }
    fun getPatrolAll() {
        serverAwait{
            val call = serverData(service.bindingCardList())
            if (call.succeeded) {
                // The cast relies on succeeded meaning the call is a DataResult.Success.
                val data = (call as DataResult.Success<BaseRsp<List<BindingCardList>>>).data
                if (data.status == "SUCCESS") {
                    val dat = data.data
                    _data.value = dat

                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {//其他错误提示
                    val msg = data.msg
                    // If the server sends no message, a fixed text is shown instead.
                    ToastUtils.showShort(msg?:"Error Message is Null")

                }
                if (data!!.status == "LOGIN") {
                    Configs.token=""
                    ARouter.getInstance().build("/app/home")
                        .withAction("login")
                        .navigation()
                }
            }
            // This check is separate from the success branch and handles transport-level failures.
            if (call is DataResult.Error) {
                ToastUtils.showShort("出错了")
                System.out.println((call.exception?.message))
            }


        }
    }
}
