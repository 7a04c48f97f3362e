/*
 * Builds a cleaning-photo screen: the user picks a room type, takes photos with the camera, and
 * each capture is stamped with the room name, saved and passed to the view model for upload.
 * initConfig injects the intent extras and hands id to the view model, and initViews turns the
 * injected json into the visible room buttons. The add-picture click asks for storage permission
 * before opening the camera with request code 188, which onActivityResult matches. Upload results
 * come back through the imagepath observer, and success closes the screen.
 */
package com.xx.thy.home.ui.cleaning_photo

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.common.utils.BitmapPreservation
import com.xx.thy.common.utils.DeleteFileUtils
import com.xx.thy.common.utils.GlideEngine
import com.xx.thy.common.widget.FullyGridLayoutManager
import com.xx.thy.common.widget.WatermarkUtil
import com.xx.thy.home.R
import com.xx.thy.home.adapter.GridImageAdapter
import com.xx.thy.home.databinding.HomeActivityCleaningPhotoBinding
import com.xx.thy.home.net.KeyValueBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/home/CleaningPhoto")
class CleaningPhotoActivity : BaseActivity<HomeActivityCleaningPhotoBinding>() {

    /**
     * Filled from the "id" extra; stays 0 when that extra is absent.
     */
    var id: Int = 0

    /**
     * Filled from the "room" extra and drawn onto every captured photo.
     */
    var room: String = ""
    /**
     * Filled from the "item" extra; parsed in initViews to decide which room buttons appear.
     */
    var json: String = ""

    /**
     * Photos shown in the grid; onActivityResult appends captures here and then notifies the
     * adapter.
     */
    private val selectList: MutableList<LocalMedia> = ArrayList()
    lateinit var adapter: GridImageAdapter
    private val viewModel by viewModel<CleaningPhotoViewModel>()

    private val maxSelectNum = 9

    override fun getLayoutRes() = R.layout.home_activity_cleaning_photo

    override fun initConfig() {
        super.initConfig()
        // Injection must come before the next lines, or viewModel.id would get the default 0.
        ARouter.getInstance().inject(this)
        mBinding.titleLayout.onBackClick {
            finish()
        }
        mBinding.vm = viewModel
        viewModel.id = id
    }

    override fun initViews() {
        super.initViews()
        val bean=Gson().fromJson(json,KeyValueBean::class.java)

        // Only these four keys reveal a button and any other key is ignored; but3 takes SWIMMING
        // and but4 takes GARDENS, matching the listener below.
        bean.dao.forEach {
            when(it.key){
                "PARLOUR" ->{
                    mBinding.but1.text=it.value
                    mBinding.but1.visibility=View.VISIBLE
                }
                "BEDROOM" ->{
                    mBinding.but2.text=it.value
                    mBinding.but2.visibility=View.VISIBLE
                }
                "GARDENS" ->{
                    mBinding.but4.text=it.value
                    mBinding.but4.visibility=View.VISIBLE
                }
                "SWIMMING" ->{
                    mBinding.but3.text=it.value
                    mBinding.but3.visibility=View.VISIBLE
                }
            }
        }
        // Maps the checked button back to the same key string; until a button is checked, type
        // keeps the view model's own value.
        mBinding.radio.setOnCheckedChangeListener { _, i ->
            if (i == R.id.but1){
                viewModel.type="PARLOUR"
            }else if (i == R.id.but2){
                viewModel.type="BEDROOM"
            }else if (i == R.id.but3){
                viewModel.type="SWIMMING"
            }else if (i == R.id.but4){
                viewModel.type="GARDENS"
            }
        }
        mBinding.mRecyclerView.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        adapter = GridImageAdapter(this, onAddPicClickListener)
        adapter.setList(selectList)
        adapter.setSelectMax(maxSelectNum)
        mBinding.mRecyclerView.adapter = adapter

        // Each upload result adds its "path" entry to viewModel.mutableList, then deletes the file
        // named under "local".
        viewModel.imagepath.observe(getViewLifeCycleOwner(this), Observer {
            viewModel.mutableList.add(it!!["path"]!!)
            DeleteFileUtils.delete(it["local"])
        })
        viewModel.success.observe(getViewLifeCycleOwner(this), Observer {
            ToastUtils.showShort("提交成功")
            finish()

        })

    }

    override fun initData() {
        super.initData()
    }

    /**
     * requestEach emits a result for the permission, and the camera opens only when it is granted.
     */
    private val onAddPicClickListener =
        GridImageAdapter.onAddPicClickListener {

            RxPermissions(this@CleaningPhotoActivity).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { permission ->
                if (permission.granted) {
                    // 188 is the request code that onActivityResult checks.
                    PictureSelector.create(this@CleaningPhotoActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine)
                        .forResult(188)

                } else {
                    Toast.makeText(this@CleaningPhotoActivity, "拒绝", Toast.LENGTH_SHORT).show()

                }
            }

        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture returns another result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调
                    val selectList =
                        PictureSelector.obtainMultipleResult(data)
                    this.selectList.addAll(selectList)
                    adapter.notifyDataSetChanged()
                    val mSelectList: List<LocalMedia?> = PictureSelector.obtainMultipleResult(data)

                    // Only the first returned item is stamped and uploaded, although all are added
                    // to the grid. The compressed path is used when present, otherwise the
                    // original path.
                    val path = if (mSelectList[0]!!.compressPath == null){
                        mSelectList[0]!!.path
                    }else{
                        mSelectList[0]!!.compressPath
                    }
                    // Stamp the room name onto the photo, save it and upload the saved copy
                    val diskBitmap = getDiskBitmap(path)
                    val watermark = WatermarkUtil.createWaterMaskRightBottom(this, room, diskBitmap, 10, 100)
                    val local = BitmapPreservation.saveBitmap(this, watermark)
                    // The saved file is the input to the upload; its later cleanup happens in the
                    // imagepath observer.
                    viewModel.updateImage(local)

                }
            }
        }
    }

    /**
     * Returns null when the file does not exist, when decoding fails, or when an exception is
     * caught and printed.
     */
    private fun getDiskBitmap(pathString: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val file = File(pathString)
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

}
