/*
 * Shows the progress of one inspection whose id arrives through the router, as up to three stages
 * with dates, colored points and a list of executions. initConfig injects that id, wires the back
 * button and the list adapter, and subscribes to a "Receiver" bus event that calls initData again.
 * initData asks ScheduleViewModel for the id, and initViews observes the data it publishes. Each
 * value is mapped by stateOf to 0, 1 or 2, and the matching branch sets visibility, text colors,
 * point drawables and the adapter's rows. The id has to be injected before initData reads it, or 0
 * is requested.
 */
package com.xx.thy.inspect.ui.schedule

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.InspectionProgressAdapter
import com.xx.thy.inspect.databinding.InspectActivityInspectScheduleBinding
import com.xx.thy.inspect.net.Execution
import com.xx.thy.inspect.net.InspectProgress
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/schedule")
class ScheduleActivity : BaseActivity<InspectActivityInspectScheduleBinding>() {

    /**
     * Obtained lazily from Koin on first access, so the same instance serves initViews and
     * initData.
     */
    private val viewModel: ScheduleViewModel by viewModel()

    /**
     * A plain public field lets the router injector assign it directly; it stays 0 when the intent
     * carries no "id".
     */
    @JvmField
    var id: Int = 0

    private lateinit var adapter: InspectionProgressAdapter

    override fun getLayoutRes(): Int = R.layout.inspect_activity_inspect_schedule

    override fun initConfig() {
        // Fills id from the launching intent, which getData needs before it runs.
        ARouter.getInstance().inject(this)
        // Any post on the "Receiver" channel refetches, and the observer lives only as long as
        // this activity.
        LiveEventBus.get<Any>("Receiver").observe(this, Observer {
            initData()
        })
        mBinding.vm = viewModel
        mBinding.titleLayout.onBackClick {
            finish()
        }
        // initViews pushes rows into this adapter, so it must exist before data arrives.
        adapter = InspectionProgressAdapter(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        viewModel.data.observe(viewLifeCycleOwner) {
            // A null value, which the view model posts when a successful response has no payload,
            // leaves the screen as it was.
            it?.let {
                mBinding.tvText2.text = it.releaseUser
                mBinding.tvDate2.text = it.releaseTime
                // States: 0 nothing started, 1 executions exist, 2 completed; each branch shows the
                // stages its state has, so a later fetch brings back what an earlier one hid.
                when (stateOf(it)) {
                    0 -> {
                        mBinding.const3.isVisible = false
                        mBinding.const2.isVisible = false
                    }
                    1 -> {
                        mBinding.tvType2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.tvText2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.tvDate2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.const3.isVisible = true
                        mBinding.const2.isVisible = false
                        mBinding.point3.background =
                            ContextCompat.getDrawable(this, R.drawable.shape_point_yellow)
                        mBinding.point2.background =
                            ContextCompat.getDrawable(this, R.drawable.shape_point_gray)
                        // setData takes a MutableList, so executions is cast before the whole list
                        // is redrawn.
                        adapter.setData(it.executions as MutableList<Execution>)
                        adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        mBinding.const3.isVisible = true
                        mBinding.const2.isVisible = true
                        // The rows get the same color string that the finished stage labels use
                        // below.
                        adapter.setColors("#FF888888")
                        mBinding.tvText.text = it.completeTitle
                        // Only an empty completion time hides the date view; the text is assigned
                        // either way.
                        if (it.completeTime.isEmpty()) {
                            mBinding.tvDate.isVisible = false
                        }
                        mBinding.tvDate.text = it.completeTime
                        mBinding.tvDuration.text = it.completTotalTime
                        mBinding.tvText2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.tvDate2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.tvType2.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.tvType3.setTextColor(Color.parseColor("#FF888888"))
                        mBinding.point3.background =
                            ContextCompat.getDrawable(this, R.drawable.shape_point_gray)
                        mBinding.point2.background =
                            ContextCompat.getDrawable(this, R.drawable.shape_point_gray)
                        mBinding.point.background =
                            ContextCompat.getDrawable(this, R.drawable.shape_point_yellow)
                        adapter.setData(it.executions as MutableList<Execution>)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Completion takes priority over executions, and a null total time counts as not complete:
     * "2h" with three executions gives 2, "" with one execution gives 1, and null with none gives
     * 0.
     */
    fun stateOf(data: InspectProgress): Int {
        if (data.completTotalTime?.isNotEmpty() == true) {
            return 2
        }

        if (data.executions.isNotEmpty()) {
            return 1
        }
        return 0
    }

    override fun initData() {
        // Reads id at call time, so each bus-triggered refresh asks for the same inspection.
        viewModel.getData(id)
    }
}
