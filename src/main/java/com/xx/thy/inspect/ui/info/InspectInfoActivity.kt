/*
 * Shows the details of one inspection, identified by an id that ARouter injects from the launching
 * intent. initViews reads the id, so the inject call in initConfig has to run first. initViews
 * looks up a locally stored inspection and, if none is stored, asks the view model to fetch it and
 * renders when its LiveData emits. Event-bus messages re-trigger this: "complete" repeats the
 * whole lookup and "Receiver" fetches from the server again.
 */
package com.xx.thy.inspect.ui.info

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.InspectionDao
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.home.net.Info
import com.xx.thy.home.net.Item
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.InspectionInfoAdapter
import com.xx.thy.inspect.databinding.InspectActivityInspectInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/info")
class InspectInfoActivity :
    BaseActivity<InspectActivityInspectInfoBinding>() {

    private val viewModel by viewModel<InspectInfoViewModel>()
    private lateinit var adapter: InspectionInfoAdapter
    private val list = mutableListOf<Any>()

    @JvmField
    var id = 0

    private var patrolId = 0

    override fun getLayoutRes(): Int =
        R.layout.inspect_activity_inspect_info

    override fun initConfig() {
        // Fills id from the intent's "id" extra; without this call id stays 0.
        ARouter.getInstance().inject(this)
        LiveEventBus.get<Any>("home").observe(this) {

        }

        LiveEventBus.get<Any>("complete").observe(this) {
            initViews()
        }

        LiveEventBus.get<Any>("Receiver").observe(this) {
            // The fetched value only reaches the screen if initViews registered its data observer,
            // which happens on a local cache miss.
            viewModel.getData(id)
        }

        mBinding.vm = viewModel

        mBinding.titleLayout.onBackClick {
            finish()
        }
        mBinding.titleLayout.onOperateClick {
            // Opens the schedule screen for the same inspection id.
            ARouter.getInstance().build("/inspect/schedule").withInt("id", id).navigation()
        }

        adapter = InspectionInfoAdapter(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()

        inspectionDao = AppDataBase.instance.getInspectionDao()
        // Returns null when the inspection is not stored locally, which sends control to the
        // server branch.
        val inspection = inspectionDao.getInspection(id)
        // Not cached locally: load it from the server
        if (inspection == null) {
            viewModel.getData(id)
            viewModel.data.observe(viewLifeCycleOwner) {
                // Throws if a null Info is emitted.
                info = it!!
                init()
            }

        } else {
            info = inspection.info!!
            init()
        }
    }

    fun init(){
        // The button is only hidden here and never shown again, so a completed inspection keeps it
        // hidden.
        if (info?.complete == true){
            mBinding.button.visibility = View.GONE
        }
        mBinding.tvName.text = info?.name
        // Shows the item count; if items is null, toString on the null Int gives the text "null".
        mBinding.tvFloor.text = info?.items?.size.toString()
        mBinding.tvContent.text = info?.remark
        mBinding.tvDate.text = info?.date
        // A null or unrecognised type leaves the label's existing text unchanged.
        when (info?.type) {
            "DAY" -> {
                mBinding.type.text = "日常巡检"
            }
            "WEEK" -> {
                mBinding.type.text = "周更巡检"
            }
            "MONTH" -> {
                mBinding.type.text = "月更巡检"
            }
        }
        if (info?.items != null){
            // Items must be a mutable list at runtime, or this cast throws.
            adapter.setData(info?.items as MutableList<Item>)
        }
        mBinding.button.setOnClickListener {
            ARouter.getInstance().build("/inspect/PunchCardActivity").withInt("id", id).navigation()
        }
    }

    /**
     * Set before every init call; init reads it null-safely.
     */
    var info: Info? = null

    lateinit var inspectionDao: InspectionDao

}
