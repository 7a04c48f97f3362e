/*
 * Routed screen that hosts two InspectFragment tabs in a ViewPager2, with each tab's title taken
 * from the same list that picks that page's fragment type.
 */
package com.xx.thy.inspect.ui.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.inspect.R
import com.xx.thy.inspect.databinding.InspectActivityInspectMainBinding

@Route(path = "/inspect/main")
class InspectMain : BaseActivity<InspectActivityInspectMainBinding>(){
    /**
     * The first element of each pair becomes the fragment's type and the second is the tab label,
     * so both stay in the same order.
     */
    private val keys = listOf(Pair("WORK","未完成"),Pair("COMPLETE","已完成"))

    override fun getLayoutRes(): Int {
        return R.layout.inspect_activity_inspect_main
    }

    override fun initViews() {
        mBinding.apply {
            titleLayout.onBackClick { finish() }
            viewPager.adapter = MainViewPagerAdapter(this@InspectMain, keys)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = keys[position].second
            }.attach()
        }
    }
}
