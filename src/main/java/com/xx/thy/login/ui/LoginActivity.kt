/*
 * Shows the login screen. It binds the login view model to the layout and sends the
 * forgot-password link to the password route. On each login response it stores user fields in
 * Configs, opens the home route and closes itself.
 */
package com.xx.thy.login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.common.network.Configs
import com.xx.thy.login.R
import com.xx.thy.login.databinding.LoginActivityLoginBinding
import com.xx.thy.login.model.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/login")
class LoginActivity : BaseActivity<LoginActivityLoginBinding>() {
    private val viewModel: LoginViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.login_activity_login
    }

    override fun initViews() {
        mBinding.run {
            vm = viewModel
            tvForgetPasswd.setOnClickListener {
                ARouter.getInstance()
                    .build("/login/forget/password")
                    .navigation()
            }
        }
        // This runs on every value the response emits. A null response still writes nulls into
        // Configs and still navigates home.
        viewModel.loginRsp.observe(getViewLifeCycleOwner()) {
            Configs.userName = it?.name
            Configs.linglingId = it?.linglingId
            // The keys are stored as JSON text, so a null value becomes the string "null".
            Configs.llSdkKeys = Gson().toJson(it?.llSdkKeys)
            ARouter.getInstance()
                .build("/app/home")
                .navigation()
            // Finishing removes login from the back stack, so Back on the home screen does not
            // return here.
            finish()
        }
    }

}
