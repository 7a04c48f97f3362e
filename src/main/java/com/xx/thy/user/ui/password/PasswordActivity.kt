/*
 * Hosts the change-password screen. It binds PasswordViewModel to the layout so the form fields
 * and actions go through it, and it closes once the view model's data emits.
 */
package com.xx.thy.user.ui.password

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.Observer
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.user.R
import com.xx.thy.user.databinding.UserActivityPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/user/change/password")
class PasswordActivity : BaseActivity<UserActivityPasswordBinding>() {
    override fun getLayoutRes(): Int = R.layout.user_activity_password

    private val viewModel by viewModel<PasswordViewModel>()

    override fun initViews() {
        mBinding.vm = viewModel
        mBinding.titleLayout.onBackClick { finish() }
        // Any emission closes the screen, even a null payload. Only the view model's SUCCESS
        // branch sets this value.
        viewModel.data.observe(this.getViewLifeCycleOwner(), Observer {
            finish()
        })
    }
}
