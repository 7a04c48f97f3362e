/*
 * Shows one repair order, picked by an id that ARouter injects from the launching intent, and
 * shows or hides its sections by the order's status. initConfig must run first: it injects the id,
 * passes it to the view model, and links three adapters to lists the activity owns. initViews
 * observes the view model's data and claim results, refills those lists in place and toggles
 * visibility. initData, onNewIntent and a finished claim all reload through loadData.
 */
package com.xx.thy.repair.ui.info

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.repair.R
import com.xx.thy.repair.adapter.ImageAdapter
import com.xx.thy.repair.adapter.ItemsAdapter
import com.xx.thy.repair.databinding.RepairActivityRepairInfoBinding
import com.xx.thy.service.network.KeyValueAppDto
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/repair/info")
class RepairInfoActivity : BaseActivity<RepairActivityRepairInfoBinding>() {
    private val viewModel: RepairInfoViewModel by viewModel()

    private lateinit var imageAdapter: ImageAdapter
    private lateinit var feedbackAdapter: ImageAdapter
    private lateinit var itemsAdapter: ItemsAdapter

    /**
     * The adapters keep references to these lists, so each list is cleared and refilled in place
     * rather than replaced, followed by notifyDataSetChanged.
     */
    private val imageList = arrayListOf<String>()
    private val feedbackImages = arrayListOf<String>()
    private val itemsList = arrayListOf<KeyValueAppDto<String, String>>()

    @JvmField
    var id = 0

    override fun getLayoutRes(): Int = R.layout.repair_activity_repair_info

    override fun initConfig() {
        // Must come before the next line, or the view model would receive the default id 0.
        ARouter.getInstance().inject(this)
        viewModel.id = id
        mBinding.vm = viewModel
        mBinding.titleLayout.onBackClick {
            finish()
        }
        mBinding.titleLayout.onOperateClick {
            ARouter.getInstance()
                .build("/repair/schedule")
                .withInt("id", id)
                .navigation()
        }
        imageAdapter = ImageAdapter(imageList)
        mBinding.recyclerImage.adapter = imageAdapter
        feedbackAdapter = ImageAdapter(feedbackImages)
        mBinding.includeFeedback.recyclerFeedbackImage.adapter = feedbackAdapter
        itemsAdapter = ItemsAdapter(itemsList)
        mBinding.includeFeedback.recyclerPrice.adapter = itemsAdapter
    }

    override fun initViews() {
        viewModel.data.observe(getViewLifeCycleOwner(), Observer { repair ->
            repair?.let {
                // A null images list leaves the previous images on screen rather than clearing
                // them.
                repair.images?.let {
                    imageList.clear()
                    imageList.addAll(it)
                    imageAdapter.notifyDataSetChanged()
                }

                // Which sections are shown depends on the repair status
                var isVerify = false
                var isVerifyFinish = false
                var isComment = false
                // Statuses not matched here leave every flag false, so the repair, feedback and
                // comment sections are all hidden. For example, "COMPLETE" with star 3 shows
                // feedback and comment, while star 0 shows only feedback.
                when (repair.status) {
                    "VERIFY_WAIT" -> {
                        // Only this status makes the claim bar visible; it is hidden again in the
                        // claim observer.
                        mBinding.linear.visibility = View.VISIBLE
                    }
                    "VERIFY_SUCCESS" -> {
                        isVerify = true
                    }
                    "PAY_WAIT" -> {
                        isVerifyFinish = true
                    }
                    "EVALUATE" -> {
                        isVerifyFinish = true
                    }
                    "COMPLETE" -> {
                        isComment = repair.star > 0
                        isVerifyFinish = true
                    }
                }
                mBinding.llRepair.visibility =
                    if (isVerify) View.VISIBLE else View.GONE
                if (isVerifyFinish) {
                    mBinding.includeFeedback.layoutFeedback.visibility = View.VISIBLE
                    mBinding.includeFeedback.tvFeedbackRemark.text =
                        if (repair.repairText.isEmpty()) "暂无描述" else repair.repairText
                    // Feedback images and price items are refreshed only while the feedback
                    // section is shown.
                    repair.repairImages?.let {
                        feedbackImages.clear()
                        feedbackImages.addAll(it)
                        feedbackAdapter.notifyDataSetChanged()
                    }
                    repair.items?.let {
                        itemsList.clear()
                        itemsList.addAll(it)
                        itemsAdapter.notifyDataSetChanged()
                    }
                } else {
                    mBinding.includeFeedback.layoutFeedback.visibility = View.GONE
                }
                if (isComment) {
                    mBinding.includeComment.layoutComment.visibility = View.VISIBLE
                    mBinding.includeComment.tvCommentRemark.text =
                        if (repair.evaluate.isEmpty()) "暂无评价" else repair.evaluate
                    mBinding.includeComment.ratingBar.rating = repair.star.toFloat()
                    mBinding.includeComment.tvCommentOperator.text = repair.operationUser
                    mBinding.includeComment.tvRepair.text = repair.staff
                    mBinding.includeComment.tvRepairDate.text = repair.repairTime
                } else {
                    mBinding.includeComment.layoutComment.visibility = View.GONE
                }
            }
        })
        // Each claim result shows its message, hides the claim bar and reloads the order, so the
        // status-driven sections update.
        viewModel.claim.observe(getViewLifeCycleOwner(), Observer {
            ToastUtils.showShort(it)
            mBinding.linear.visibility = View.GONE
            initData()
        })
        mBinding.transfer.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/transfer")
                .withInt("id", id)
                .navigation()
            // Closing this screen after opening the transfer screen means going back does not
            // return to this order.
            finish()
        }
        mBinding.tvReceive.setOnClickListener {
            viewModel.repairClaim(id)
        }
    }

    override fun initData() {
        viewModel.loadData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads with the id the view model already holds; the new intent's extras are not
        // injected again.
        initData()
    }

}
