package com.xx.thy.repair.ui.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.repair.R
import com.xx.thy.repair.databinding.RepairActivityRepairMainBinding

/**
 * The repair orders by status, one RepairFragment per tab. The "type" extra (1 waiting, 2 under
 * repair, 3 finished, as the mine tab's counters) picks the first tab shown.
 */
@Route(path = "/repair/main")
class RepairMain : BaseActivity<RepairActivityRepairMainBinding>() {
    private val keys = listOf(Pair("VERIFY_WAIT", "待认领"), Pair("VERIFY_SUCCESS", "处理中"), Pair("COMPLETE", "已完成"))

    override fun getLayoutRes(): Int = R.layout.repair_activity_repair_main

    override fun initViews() {
        mBinding.apply {
            titleLayout.onBackClick { finish() }
            viewPager.adapter = MainViewPagerAdapter(this@RepairMain, keys)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = keys[position].second
            }.attach()
            viewPager.setCurrentItem(intent.getIntExtra("type", 1) - 1, false)
        }
    }
}
