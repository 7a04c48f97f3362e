/*
 * Validates a change-password form and submits it to UserService. The bound layout fills the three
 * ObservableFields. doIt checks them in order and stops at the first failure with a toast, then
 * sends the request and branches on the server status. A SUCCESS status publishes through data,
 * which the hosting screen observes to close itself. A LOGIN status clears the stored token and
 * routes to the login flow.
 */
package com.xx.thy.user.ui.password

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

class PasswordViewModel(private val service: UserService) : BaseViewModel() {

    val obOrigin = ObservableField<String>()
    val obNew = ObservableField<String>()
    val obAgain = ObservableField<String>()

    private val _data = MutableLiveData<Any?>()
    val data: LiveData<Any?> = _data

    fun doIt() {
        if (obOrigin.get().isNullOrEmpty()) {
            ToastUtils.showShort("请输入原始密码")
            return
        }
        if (obNew.get().isNullOrEmpty()) {
            ToastUtils.showShort("请输入新密码")
            return
        }

        if (obAgain.get().isNullOrEmpty()) {
            ToastUtils.showShort("请再次输入新密码")
            return
        }

        // Both values are non-empty here, so this is a plain string comparison. For example, "abc"
        // against "abd" stops before any request is sent.
        if (!obNew.get().equals(obAgain.get())) {
            ToastUtils.showShort("两次密码不一致")
            return
        }

        serverAwait {
            // The elvis fallbacks are never taken, because the checks above already rejected null
            // or empty values.
            val call = service.userUpdatePassword(obOrigin.get() ?: "", obNew.get() ?: "")
            val result = call.serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    ToastUtils.showShort(data.msg ?: "Success Message is Null")
                    // Even a null payload is emitted, so the observer still fires and the screen
                    // closes.
                    _data.value = data.data
                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    ToastUtils.showShort(data.msg ?: "Error Message is Null")
                }
                // Session expired: clear the token and go back to login
                if (data.status == "LOGIN") {
                    Configs.setToken("")
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            // Failures show a generic toast, and the exception message only goes to standard
            // output.
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }

    fun goForget(){
        ARouter.getInstance().build("/login/forget/password").navigation()
    }
}
