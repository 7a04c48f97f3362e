/*
 * Finishes a repair order by collecting up to three photos and, when model is above zero, a list
 * of fee items, then submitting them through CompleteViewModel. Route extras are injected at the
 * start of initConfig, before any view setup reads model, id or type. Image picking runs from
 * checkPermissions to selectImage to the picker, then onActivityResult appends the returned paths
 * to imageList, and item clicks remove them again. The Finish button picks the view-model call
 * based on whether images exist. When complete emits true, the screen opens /repair/info and
 * closes itself.
 */
package com.xx.thy.repair.ui.complete

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.repair.R
import com.xx.thy.repair.adapter.ImageAdapter2
import com.xx.thy.repair.adapter.MenuItemAdapter
import com.xx.thy.repair.databinding.RepairActivityCompleteBinding
import com.xx.thy.repair.net.MenuAppDto
import com.xx.thy.service.listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 服务完成
 */
@Route(path = "/repair/complete")
class CompleteActivity : BaseActivity<RepairActivityCompleteBinding>(), ItemClickListener {
    /**
     * Above zero, it shows the fee-item group and makes Finish send menuList as JSON. Zero or
     * below, no menu JSON is sent.
     */
    @Autowired
    @JvmField
    var model: Int = 0 //1:填写服务项目,0:直接上传图片

    @Autowired
    @JvmField
    var id: Int = 0 //id

    @Autowired
    @JvmField
    var type: String = ""  //类型

    private val viewModel by viewModel<CompleteViewModel>()

    /**
     * Caps the picker, so with one image already chosen the next pick allows at most two.
     */
    val MAX_COUNT = 3 //最多上传3张

    private val REQUEST_CODE_CHOOSE = 101

    private val imageList = arrayListOf<String>()

    private val menuList = arrayListOf<MenuAppDto>()

    private lateinit var imageAdapter:ImageAdapter2
    private lateinit var menuAdapter:MenuItemAdapter

    /**
     * One config is shared across picks and its max count is reset before each launch in
     * selectImage.
     */
    private val config: BoxingConfig = BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
        .needCamera(R.drawable.ic_camera)

    override fun getLayoutRes(): Int {
        return R.layout.repair_activity_complete
    }

    override fun initConfig() {
        // Must run before the lines below, because it fills model, id and type from the launching
        // intent.
        ARouter.getInstance().inject(this)
        mBinding.apply {
            vm = viewModel
            imageAdapter = ImageAdapter2(imageList,this@CompleteActivity)
            recyclerImage.adapter = imageAdapter

            menuAdapter = MenuItemAdapter(menuList)
            recyclerMenu.adapter = menuAdapter
            // Starts the fee list with one blank row so an input row is shown from the start.
            menuList.add(MenuAppDto("",""))
            menuAdapter.notifyDataSetChanged()

            titleLayout.onBackClick {
                finish()
            }
            tvProject.text = type
            groupMenu.isVisible = model > 0
            tvFinish.setOnClickListener {
                // Stays null when model is zero, so no fee data reaches the view model.
                var menuJson:String? = null
                if (model > 0){
                    if(menuList.isEmpty()){
                        ToastUtils.showShort("请输入费用价格")
                        return@setOnClickListener
                    }
                    menuJson = GsonUtils.getGson().toJson(menuList)
                }
               // With photos, updateImage gets the images, the fee JSON and the id. Without
               // photos, repairComplete is called directly with the same id and JSON.
               if (imageList.isNotEmpty())
                viewModel.updateImage(imageList,menuJson,id)
                else
                viewModel.repairComplete(id, json = menuJson)
            }
            tvImageAdd.setOnClickListener {
                checkPermissions()
            }
            tvAdd.setOnClickListener {
                menuList.add(MenuAppDto("",""))
                menuAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        viewModel.complete.observe(getViewLifeCycleOwner()){
            if (it == true){
                ARouter.getInstance().build("/repair/info").navigation()
                finish()
            }
        }
    }

    private fun checkPermissions(){
        val permissions:Array<String> = arrayOf(
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.CAMERA)

        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermission {
                // When only some permissions are granted, the app's permission settings page opens
                // instead of the picker.
                override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                    if (all) {
                        selectImage()
                    }
                    else{
                        XXPermissions.startPermissionActivity(this@CompleteActivity, granted);
                    }
                }

                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    XXPermissions.startPermissionActivity(this@CompleteActivity, denied);
                }
            })
    }

    private fun selectImage(){
        // Example: with 2 images held, 3 - 2 = 1, so only one more can be picked.
        config.withMaxCount(MAX_COUNT - imageList.size)
        Boxing.of(config).withIntent(this, BoxingActivity::class.java).start(this, REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            val result = Boxing.getResult(data)
            // New paths are appended, so earlier picks are kept.
            result?.forEach {
                imageList.add(it.path)
            }
            imageAdapter.notifyDataSetChanged()
            showAddImage()
        }
    }

    /**
     * 是否显示添加图片
     */
    private fun showAddImage(){
        // With MAX_COUNT of 3, the add button shows at 0 to 2 images and hides once 3 are held.
        mBinding.tvImageAdd.isVisible = imageList.size <= 2
    }

    /**
     * ImageAdapter2 was given this activity as its listener. Removing an image can bring the add
     * button back.
     */
    override fun onItemClickListener(position: Int) {
        if(position < 0 || imageList.size < position) return
        imageList.removeAt(position)
        imageAdapter.notifyDataSetChanged()
        showAddImage()
    }
}
