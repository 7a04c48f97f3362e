/*
 * Hosts the feedback form: the layout binds to FeedbackViewModel, the title bar's back button
 * closes the screen, and the screen also closes as soon as the view model publishes a result from
 * a successful submission.
 */
package com.xx.thy.user.ui.feedback

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.Observer

import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.user.R
import com.xx.thy.user.databinding.UserActivityFeedbackBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/user/feedback")
class FeedbackActivity : BaseActivity<UserActivityFeedbackBinding>() {
    override fun getLayoutRes(): Int = R.layout.user_activity_feedback

    private val viewModel by viewModel<FeedbackViewModel>()

    override fun initViews() {
        mBinding.vm = viewModel
        mBinding.titleLayout.onBackClick { finish() }
        viewModel.data.observe(getViewLifeCycleOwner(), Observer { finish() })
    }
}
