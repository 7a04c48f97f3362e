/*
 * Shows the detail screen for one complaint and lets the user move it forward. The route passes
 * the complaint as JSON; initConfig parses it into item, then initViews and initData read it. They
 * must run in that order because item and adapter are lateinit and set only in initConfig. For a
 * VERIFY_WAIT complaint, the button's own text records the progress: the handle result relabels
 * the button, and a later completion result hides it.
 */
package com.xx.thy.home.ui.opinion_info

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.common.widget.ImageAdapter
import com.xx.thy.home.R
import com.xx.thy.home.databinding.HomeActivityFeedBackInfoBinding
import com.xx.thy.home.net.ComplainListDto
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/FeedBackINFO")
class FeedBackInfoActivity : BaseActivity<HomeActivityFeedBackInfoBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.home_activity_feed_back_info
    }

    private val viewModel: FeedBackInfoViewModel by viewModel()
    lateinit var adapter: ImageAdapter

    // Complaint serialized as JSON, injected from the "item" extra
    @JvmField
    var json: String = ""

    lateinit var item: ComplainListDto
    override fun initConfig() {
        super.initConfig()
        // Fills json from the "item" extra, so it must run before the parse below.
        ARouter.getInstance().inject(this)
        mBinding.appTitle.onBackClick {
            finish()
        }
        item = Gson().fromJson(json, ComplainListDto::class.java)
        // The view model receives the status before the binding is given the view model.
        viewModel.status = item.status
        adapter = ImageAdapter(this)
        mBinding.mRecyclerView.adapter = adapter
        mBinding.vm = viewModel
    }

    override fun initViews() {
        super.initViews()
        // A complaint without images hides the image area instead of showing an empty list.
        item.images?.let {
            adapter.setData(it as MutableList<String>)
        } ?: run {
            mBinding.mView.visibility = View.GONE
        }
        mBinding.typeName.text = item.typeName
        mBinding.contactsUser.text = item.contactsUser
        mBinding.time.text = item.time
        mBinding.text.text = item.text
        // Statuses not listed here leave the button as laid out.
        when (item.status) {
            "VERIFY_SUCCESS" -> {
                mBinding.button.text = "已完成"
            }
            "COMPLETE" -> {
                mBinding.button.visibility = View.GONE
            }
            "VERIFY_WAIT" -> {
                mBinding.button.text = "去处理"
            }
            "CANCEL" -> {
                mBinding.button.visibility = View.GONE
            }
        }
        mBinding.button.setOnClickListener {
            // item.status is never updated on this screen, so for VERIFY_WAIT the button label
            // alone decides whether a click asks to handle or to complete.
            when (item.status) {
                "VERIFY_SUCCESS" -> {
                    mBinding.button.text = "已完成"
                    viewModel.getcomplete(item.id)
                }
                "VERIFY_WAIT" -> {
                    if (mBinding.button.text.toString() == "已完成") {
                        mBinding.button.text = "已完成"
                        viewModel.getcomplete(item.id)
                    } else {
                        mBinding.button.text = "去处理"
                        viewModel.getHandle(item.id)
                    }
                }
            }

        }

    }

    override fun initData() {
        super.initData()
        // Relabelling to 已完成 here makes the next VERIFY_WAIT click request completion.
        viewModel.handle.observe(getViewLifeCycleOwner(this), Observer {
            mBinding.button.text = "已完成"
        })

        // Once completion succeeds, the button is hidden so that no further action can be sent.
        viewModel.complete.observe(getViewLifeCycleOwner(this), Observer {
            mBinding.button.visibility = View.GONE
        })
    }
}
