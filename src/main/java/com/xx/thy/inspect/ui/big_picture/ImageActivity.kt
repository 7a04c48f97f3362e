/*
 * Shows a swipeable pager of images passed in as a JSON string, with a title giving the current
 * page number over the total. Configuration injects the extras and parses the JSON into
 * mutableList. View setup then builds the adapter from that list and opens at the injected
 * position.
 */
package com.xx.thy.inspect.ui.big_picture

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.home.net.ListString
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.ImageAdapter
import com.xx.thy.inspect.databinding.InspectActivityImageBinding

@Route(path = "/inspect/ImageActivity")
class ImageActivity : BaseActivity<InspectActivityImageBinding>() {

    var mutableList: MutableList<String> = mutableListOf()

    // Filled from the intent extras by ImageActivity$$ARouter$$Autowired
    @JvmField
    var images: String = ""
    @JvmField
    var position: Int=0

    override fun getLayoutRes(): Int = R.layout.inspect_activity_image

    override fun initConfig() {
        super.initConfig()
        // Must run before parsing, since it fills images and position from the intent.
        ARouter.getInstance().inject(this)
        val fromJson = Gson().fromJson(images, ListString::class.java)
        mBinding.icBack.setOnClickListener { finish() }
        mutableList.addAll(fromJson.images)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mPhoto.adapter = ImageAdapter(mutableList, this)
        // Shown one-based: position 2 with 5 images gives 3/5.
        mBinding.tvTitle.text="${position + 1}/${mutableList.size}"
        mBinding.mPhoto.currentItem = position
        mBinding.mPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This position is the selected page index, not the field, which stays at the starting
            // page.
            override fun onPageSelected(position: Int) {
                mBinding.tvTitle.text="${position + 1}/${mutableList.size}"
            }
        })
    }

    override fun initData() {
        super.initData()

    }
}
