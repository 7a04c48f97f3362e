/*
 * Shows the progress steps of one repair, opened by the route /repair/schedule with an "id" extra.
 * initConfig injects id and binds the view model and adapter, initViews observes the list, and
 * initData asks the view model to load it for id. Injection must run before initData, or the
 * request uses 0.
 */
package com.xx.thy.repair.ui.schedule

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.repair.R
import com.xx.thy.repair.databinding.RepairActivityScheduleBinding
import com.xx.thy.service.adapter.ScheduleAdapter
import com.xx.thy.service.network.ProgressAppDto

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/repair/schedule")
class ScheduleActivity : BaseActivity<RepairActivityScheduleBinding>() {
    private val viewModel by viewModel<ScheduleViewModel>()
    private lateinit var adapter: ScheduleAdapter
    /**
     * The adapter holds this same list, so updates replace its contents in place and then notify.
     */
    private val list: ArrayList<ProgressAppDto> = ArrayList()

    // Filled from the "id" intent extra by the ARouter injector.
    @JvmField
    var id: Int = 0

    override fun getLayoutRes(): Int {
        return R.layout.repair_activity_schedule
    }

    override fun initConfig() {
        ARouter.getInstance().inject(this)
        mBinding.vm = viewModel
        mBinding.titleLayout.onBackClick { finish() }
        adapter = ScheduleAdapter(this, list)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        viewModel.data.observe(viewLifeCycleOwner, Observer {
            // A null reply leaves the previous rows on screen.
            if (null != it) {
                list.clear()
                list.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initData() {
        viewModel.getData(id)
    }

}
