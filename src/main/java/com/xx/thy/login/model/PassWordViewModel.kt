/*
 * Runs a password-reset form. Four data-bound text fields feed submit(), which stops at the first
 * failed check with a toast and otherwise calls the reset endpoint inside serverAwait. sendCode()
 * requests a verification code for the entered phone. Both calls turn the response status into
 * toasts, and only a successful reset sets success to true.
 */
package com.xx.thy.login.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.login.net.LoginService
import com.xx.thy.service.network.BaseRsp

class PassWordViewModel(private val service: LoginService) : BaseViewModel() {
    /**
     * Starts false and is only set to true after a reset returns status SUCCESS; nothing here sets
     * it back.
     */
    private val _success: MutableLiveData<Boolean> = MutableLiveData(false)
    val success: LiveData<Boolean> = _success

    // 手机号
    val obPhone: ObservableField<String> = ObservableField()
    val obCode: ObservableField<String> = ObservableField()
    /**
     * obNew holds the new password and obAgain its confirmation; only obNew is sent once they
     * match.
     */
    val obNew: ObservableField<String> = ObservableField()
    val obAgain: ObservableField<String> = ObservableField()

    fun submit()
    {
        if (obPhone.get().isNullOrEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        if (obCode.get().isNullOrEmpty()) {
            ToastUtils.showShort("请输入验证码")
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

        // Runs only when both are non-empty, so "abc" against "abd" stops here with a mismatch
        // toast and no request.
        if (obNew.get() != obAgain.get()) {
            ToastUtils.showShort("两次密码不一致")
            return
        }

        // The empty-string fallbacks only satisfy the non-null parameters; the checks above
        // already rejected null or empty input.
        val phone = obPhone.get() ?: ""
        val code = obCode.get() ?: ""
        val password = obNew.get() ?: ""

        serverAwait {
            val req = service.userResetPassword(phone, code, password)
            val result = serverData(req)
            if (result.succeeded) {
                // The cast assumes succeeded is true only for DataResult.Success; status LOGIN
                // gets no toast from either branch below.
                val base = (result as DataResult.Success<BaseRsp<Any>>).data
                if (base.status == "SUCCESS") {
                    ToastUtils.showShort("密码修改成功")
                    _success.value = true
                }

                // Any other status shows the server's msg, or a fixed text when msg is null.
                if (base.status != "SUCCESS" && base.status != "LOGIN") {
                    ToastUtils.showShort(base.msg ?: "Error Message is Null")
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了");
                println(result.exception.message)
            }
        }
    }

    fun sendCode()
    {
        serverAwait {
            // Unlike submit(), no check runs here, and a null field is sent as an empty string.
            val phone = obPhone.get() ?: ""
            val req = service.sendVCode(phone)

            val result = serverData(req)
            if (result.succeeded) {
                val base = (result as DataResult.Success<BaseRsp<Any>>).data
                // Same status handling as submit(), but success only shows a toast and leaves
                // success unchanged.
                if (base.status == "SUCCESS") {
                    ToastUtils.showShort("验证码已发送")
                }

                if (base.status != "SUCCESS" && base.status != "LOGIN") {
                    ToastUtils.showShort(base.msg ?: "Error Message is Null")
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了");
                println(result.exception.message)
            }
        }
    }
}
