/*
 * Backs the user centre screen: building it immediately fetches the current user's profile through
 * UserService, publishes it as userInfo and stores the name in Configs, while the navigation
 * methods open other screens through ARouter routes. Both getData and exit split the server reply
 * three ways by its status string: SUCCESS updates state, LOGIN clears the stored token and sends
 * the app home with a login action, and any other status shows the server's message as a toast.
 * exit flips logout to true only on a SUCCESS reply.
 */
package com.xx.thy.user.ui.center

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.user.net.MyAppDto
import com.xx.thy.user.net.UserService

class UserViewModel(private val service: UserService) : BaseViewModel() {
    private val _userInfo = MutableLiveData<MyAppDto>()
    /**
     * Starts as false, so observers see no logout until exit gets a SUCCESS status.
     */
    private val _logout = MutableLiveData<Boolean>(false)
    val logout: LiveData<Boolean> = _logout

    val userInfo: LiveData<MyAppDto> = _userInfo

    init {
        getData()
    }

    fun protol() {
        ARouter.getInstance().build("/user/webview").withString("url", "https://mobile.vendor.example/private_protol.html").navigation()
    }

    fun goMessage() {
        // userInfo stays null until getData gets a SUCCESS reply with data, so before the profile
        // loads, or after a failed load, this tap does nothing; goPassword uses the same guard.
        if (userInfo.value == null)
            return
        ARouter.getInstance().build("/user/message").navigation()
    }

    fun goCard() {
        ARouter.getInstance().build("/inspect/readnfc").withInt("type", 0).navigation()
    }

    fun goWrite() {
        ARouter.getInstance().build("/inspect/BindingCardActivity").navigation()
    }

    fun goPassword() {
        if (userInfo.value == null)
            return
        ARouter.getInstance().build("/user/change/password").navigation()
    }

    fun goFeedback() {
        ARouter.getInstance().build("/user/feedback").navigation()
    }

    fun getData() {
        serverAwait {
            val call = service.userMy()
            val result = serverData(call)
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    // The payload is cast to a nullable MyAppDto, so a SUCCESS reply without data
                    // sets both userName and userInfo to null.
                    val user = data.data as MyAppDto?
                    Configs.userName = user?.name
                    _userInfo.value = user
                }

                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    ToastUtils.showShort(data.msg ?: "Error Message is Null")
                }

                if (data.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }

            }
            // Transport-level failures land here instead of in the status checks above; the user
            // sees only a fixed toast, and the exception message goes to standard output.
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }

    fun exit() {
        serverAwait {
            val call = service.userLogout()
            val result = serverData(call)
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    _logout.value = true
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
