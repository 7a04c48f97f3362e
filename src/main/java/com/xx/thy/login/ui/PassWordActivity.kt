/*
 * Shows the forgot-password screen. Tapping get-code with a phone number disables the button,
 * starts a 60-second countdown on it and asks the view model to send a code. A true success value
 * closes the screen, and the timer is cancelled in onDestroy.
 */
package com.xx.thy.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.CountDownTimer
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.login.R
import com.xx.thy.login.databinding.LoginActivityPasswordBinding
import com.xx.thy.login.model.PassWordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/forget/password")
class PassWordActivity : BaseActivity<LoginActivityPasswordBinding>() {
    var countDownTimer: CountDownTimer? = null

    val viewModel: PassWordViewModel by viewModel()

    init {
        // The timer is created at construction but only reads mBinding in its callbacks, which run
        // after the click in initViews starts it.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59,500 ms left shows 59.
                val sec: Long = millisUntilFinished / 1000
                mBinding.tvGetCode.text = "${sec}s后重新获取"
            }

            override fun onFinish() {
                mBinding.tvGetCode.isEnabled = true
                mBinding.tvGetCode.text = "获取验证码"
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.login_activity_password
    }

    override fun initViews() {
        mBinding.run {
            vm = viewModel
            tvGetCode.setOnClickListener {
                // A null or empty phone only shows a toast, with no countdown and no request.
                if (viewModel.obPhone.get().isNullOrEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                } else {
                    // The button stays disabled until onFinish enables it, so repeated taps cannot
                    // restart the countdown partway through.
                    tvGetCode.isEnabled = false
                    countDownTimer?.start()
                    viewModel.sendCode()
                }
            }
        }
        viewModel.success.observe(getViewLifeCycleOwner()){ success ->
            if (success == true){
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops later ticks from updating views of a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
