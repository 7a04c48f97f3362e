/*
 * Logs a user in from two data-bound fields. doLogin reads the phone and password, sends them with
 * the push registration id, OS version and app version through LoginService, and publishes the
 * returned login data on loginRsp. Every failure ends in a short toast instead.
 */
package com.xx.thy.login.model

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.model.ApiEmptyResponse
import com.xx.thy.common.network.model.ApiErrorResponse
import com.xx.thy.common.network.model.ApiSuccessResponse
import com.xx.thy.common.network.support.serverRsp
import com.xx.thy.login.net.LoginAppDto
import com.xx.thy.login.net.LoginService
import com.xx.thy.service.network.BaseRsp

class LoginViewModel(private val service: LoginService) : BaseViewModel() {

    val obPhone = ObservableField<String>()

    val obPassword = ObservableField<String>()

    private val _loginRsp = MutableLiveData<LoginAppDto>()
    val loginRsp:LiveData<LoginAppDto>
        get() = _loginRsp

    fun doLogin(view:View){
        // If either field is null, the call returns quietly with no request and no toast; an empty
        // string still goes through.
        val phone = obPhone.get()?:return
        val psw = obPassword.get()?:return

        serverAwait {
            // The view is used only for its context, to read the push registration id.
            val registrationId = JPushInterface.getRegistrationID(view.context)
            val versionName = AppUtils.getAppVersionName()
            val sdkVersionName = DeviceUtils.getSDKVersionName()
            val call = service.userLogin(phone, psw,registrationId,sdkVersionName,versionName)
            when (val rsp = call.serverRsp()) {
                is ApiSuccessResponse<BaseRsp<LoginAppDto>> -> {
                    // A parsed response counts as success only when status is exactly SUCCESS; a
                    // SUCCESS with null data changes nothing and shows no toast.
                    if (rsp.body.status == "SUCCESS") {
                        rsp.body.data?.let {
                            _loginRsp.value = it
                        }
                    } else {
                        ToastUtils.showShort(rsp.body.msg ?: "出错了")
                    }
                }
                is ApiErrorResponse -> {
                    ToastUtils.showShort(rsp.errorMessage)
                }
                is ApiEmptyResponse -> {
                    ToastUtils.showShort("出错了")
                }
            }
        }
    }
}
