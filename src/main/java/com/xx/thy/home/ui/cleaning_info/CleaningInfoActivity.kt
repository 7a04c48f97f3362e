/*
 * Shows one cleaning order. The route's id extra is injected, the view model loads that order, and
 * the observer fills the form fields, the status badge and the image from the result. The observer
 * is registered before initData calls getData, so it receives the loaded value. The action button
 * opens the photo route with the id, the displayed room text and the order's areas serialized to
 * JSON.
 */
package com.xx.thy.home.ui.cleaning_info

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.home.R
import com.xx.thy.home.databinding.HomeActivityCleaningInfoBinding
import com.xx.thy.home.net.CleaningInfoDto
import com.xx.thy.home.net.KeyValueBean
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/CleaningInfo")
class CleaningInfoActivity : BaseActivity<HomeActivityCleaningInfoBinding>() {

    private val viewModel: CleaningInfoViewModel by viewModel()
    override fun getLayoutRes() = R.layout.home_activity_cleaning_info

    // Filled from the "id" intent extra by the ARouter syringe
    @JvmField
    var id = 0

    lateinit var room: String

    override fun initConfig() {
        super.initConfig()
        mBinding.vm = viewModel
        // This copies the id extra into id. If initData ran before this injection, the request
        // would ask for order 0.
        ARouter.getInstance().inject(this)


        mBinding.titleLayout.onBackClick {
            finish()
        }



        viewModel.listData.observe(getViewLifeCycleOwner(), Observer<CleaningInfoDto?> {

            mBinding.room.setText(it?.room)
            mBinding.area.setText(it?.area)
            mBinding.name.setText(it?.name)
            mBinding.month.setText(it?.month)
            mBinding.time.setText(it?.time)
            mBinding.remark.setText(it?.remark)
            mBinding.orderNum.setText(it?.orderNum)
            mBinding.orderTime.setText(it?.orderTime)
            // Only a VERIFY_SUCCESS status gives the blue badge and leaves the button as it is.
            // Any other status gives the gray badge and hides the button.
            if(it!!.status.equals("VERIFY_SUCCESS")){
                mBinding.effective.setBackground(ContextCompat.getDrawable(this ,R.drawable.bg_blue_shape))
                mBinding.effective.setText("服务生效中")
            }else{
                mBinding.effective.setBackground(ContextCompat.getDrawable(this ,R.drawable.bg_gray_5))
                mBinding.effective.setText("已支付")
                mBinding.button.setVisibility(View.GONE)
            }

            Glide.with(mBinding.image).load(it.image).error(com.xx.thy.common.R.mipmap.icon_def_square).placeholder(com.xx.thy.common.R.mipmap.icon_def_square).into(mBinding.image)

            // The listener is set again on each emission, so it captures the latest order's areas.
            // The room is read from the text view at click time, not from the order.
            mBinding.button.setOnClickListener { _ ->
                ARouter.getInstance().build("/home/CleaningPhoto").withInt("id", id).withString("room",mBinding.room.text.toString()).withString("item", Gson().toJson(KeyValueBean(it.areas))).navigation()

            }

        })
    }

    override fun initData() {
        super.initData()

        // The result comes back through listData, not as a return value.
        viewModel.getData(id)

    }
}
