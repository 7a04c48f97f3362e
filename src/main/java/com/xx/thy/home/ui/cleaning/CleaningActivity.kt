/*
 * Hosts a tabbed pager of cleaning lists. Each pair in keys holds a status value and its tab
 * title. The same list is given to the pager adapter, and the tab mediator reads titles from it by
 * position, so tabs and pages stay aligned.
 */
package com.xx.thy.home.ui.cleaning

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.home.R
import com.xx.thy.home.adapter.CleaningViewPagerAdapter
import com.xx.thy.home.databinding.HomeActivityCleaningBinding

@Route(path = "/home/Cleaning")
class CleaningActivity : BaseActivity<HomeActivityCleaningBinding>() {

    /**
     * Tab position indexes this list, so reordering or adding pairs changes pages and titles
     * together.
     */
    private val keys = mutableListOf(
        "" to "全部",
        "PAY_SUCCESS" to "已支付",
        "VERIFY_SUCCESS" to "服务生效中"
    )

    override fun getLayoutRes(): Int {
        return R.layout.home_activity_cleaning
    }

    override fun initConfig() {
        super.initConfig()
        mBinding.titleLayout.onBackClick { finish() }
        mBinding.viewPager.adapter = CleaningViewPagerAdapter(this, keys)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = keys[position].second
        }.attach()
    }

}
