/*
 * Holds the feedback form's bound remark and phone fields and sends them to the server on submit.
 * A SUCCESS status toasts the server message and publishes the response payload through data,
 * which the activity takes as its signal to close. LOGIN clears the token and routes home to log
 * in, and any other status toasts the error.
 */
package com.xx.thy.user.ui.feedback

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.user.net.UserService

class FeedbackViewModel(private val service: UserService) : BaseViewModel() {
    val obRemark = ObservableField<String>()
    val obPhone = ObservableField<String>()
    private val _data = MutableLiveData<Any>()

    val data: LiveData<Any> = _data

    fun submit() {
        // A null remark cancels the submit with no request, but an empty string is still sent; the
        // phone may be null and is passed as it is.
        val remark = obRemark.get() ?: return
        serverAwait {
            val call = service.feedback(remark, obPhone.get())
            val result = serverData(call)
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    val payload = data.data
                    ToastUtils.showShort(data.msg ?: "Success Message is Null")
                    // This is set even when the payload is null, so observers still fire and the
                    // screen still closes.
                    _data.value = payload
                }

                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    ToastUtils.showShort(data.msg ?: "Error Message is Null")
                }

                if (data.status == "LOGIN") {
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
