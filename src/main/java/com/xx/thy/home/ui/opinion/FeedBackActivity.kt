/*
 * Shows one swipeable page per status key under matching tabs, with a back button that closes the
 * screen. The keys list feeds both the pager adapter and the tab labels, so page and tab positions
 * line up.
 */
package com.xx.thy.home.ui.opinion

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.home.R
import com.xx.thy.home.adapter.MainViewPagerAdapter
import com.xx.thy.home.databinding.HomeActivityFeedbackBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/FeedBack")
class FeedBackActivity : BaseActivity<HomeActivityFeedbackBinding>() {

    private val viewModel: FeedBackViewModel by viewModel()

    /**
     * Each pair's first string goes to the pager adapter and its second becomes the tab label. The
     * mediator looks labels up by position, so this order sets the tab order.
     */
    private val keys = mutableListOf(
        "VERIFY_WAIT" to "未处理",
        "VERIFY_SUCCESS" to "处理中",
        "COMPLETE" to "已完成",
    )

    override fun getLayoutRes(): Int = R.layout.home_activity_feedback

    override fun initConfig() {
        super.initConfig()
        mBinding.run {
            titleLayout.onBackClick {
                finish()
            }
            viewPager.run {
                adapter = MainViewPagerAdapter(this@FeedBackActivity, keys)
            }
            // attach() runs after the adapter is set, because the mediator needs an adapter on the
            // ViewPager2 when it attaches.
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
                run {
                    tab.text = keys[position].second
                }
            }.attach()
        }
    }

}
