/*
 * Lets the user record one inspection item. It shows the item's name and its pass or fail label,
 * read from the local database, and lets the user take photos with the camera. On submit it saves
 * a completion record and updates the parent inspection. ARouter injects id, position and
 * qualified in initConfig, and initViews uses id and position to look up the item. Each photo
 * result adds LocalMedia entries to selectList for the grid and one file path to mutableList, and
 * that path list is what gets stored.
 */
package com.xx.thy.inspect.ui.processing

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.Complete
import com.xx.thy.common.dao.InspectionDao
import com.xx.thy.common.widget.FullyGridLayoutManager
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.GridImageAdapter
import com.xx.thy.inspect.databinding.InspectActivityProcessingBinding
import com.xx.thy.common.utils.GlideEngine
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/processing")
class ProcessingActivity : BaseActivity<InspectActivityProcessingBinding>() {
    private val viewModel by viewModel<ProcessingViewModel>()
    /**
     * Backs the photo grid and collects every LocalMedia returned by each camera result.
     */
    private val selectList:MutableList<LocalMedia> = ArrayList()
    /**
     * Passed to the adapter through setSelectMax, which caps the grid at nine photos.
     */
    private val maxSelectNum = 9
    lateinit var adapter: GridImageAdapter
    /**
     * Photo file paths, one per camera result, saved into the Complete record and the item's
     * images on submit.
     */
    var mutableList:MutableList<String> = ArrayList()
    @JvmField
    var id= 0
    @JvmField
     var position= 0
    @JvmField
     var qualified= false
    override fun getLayoutRes(): Int {
        return R.layout.inspect_activity_processing
    }
    override fun initConfig() {
        ARouter.getInstance().inject(this)
        super.initConfig()
        mBinding.vm = viewModel
    }
    override fun initData() {
        super.initData()
    }

    /**
     * Asks for storage permission and, if it is granted, opens the camera with request code 188,
     * which onActivityResult matches.
     */
    private val onAddPicClickListener: GridImageAdapter.onAddPicClickListener = object:
        GridImageAdapter.onAddPicClickListener {
        //添加图片
        override fun onAddPicClick() {
            val permissions = RxPermissions(this@ProcessingActivity)
            permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe({ permission ->
                if (permission.granted) { // 用户已经同意该权限
                    PictureSelector.create(this@ProcessingActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine)
                        .forResult(188)
                } else {
                    Toast.makeText(this@ProcessingActivity, "拒绝", Toast.LENGTH_SHORT).show()
                    // 用户拒绝了该权限
                }
            })
        }

    }
    /**
     * Set in initViews and used again by the submit handler to re-read and update the inspection.
     */
    lateinit var inspectionDao:InspectionDao
    override fun initViews() {
        super.initViews()
        inspectionDao = AppDataBase.instance.getInspectionDao()
        // Throws if no inspection row has this id.
        val inspection = inspectionDao.getInspection(id)!!
        val inspectionItemBean = inspection.info!!.items[position]
        mBinding.name.text = inspectionItemBean.name
        // The pass label keeps the layout's text color, and only the fail label is turned red.
        if (qualified){
            mBinding.qualified.text="合格"
        }else{
            mBinding.qualified.text="不合格"
            mBinding.qualified.setTextColor(Color.parseColor("#FF0000"))
        }
        // The title's operate action opens the schedule screen for the same inspection id.
        mBinding.appTitle.onOperateClick{
            ARouter.getInstance().build("/inspect/schedule")
                .withInt("id",id)
                .navigation()
        }

        // Lays the photos out in three vertical columns.
        mBinding.mRecyclerView.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)

        adapter = GridImageAdapter(this, onAddPicClickListener)
        adapter.setList(selectList)
        adapter.setSelectMax(maxSelectNum)
        mBinding.mRecyclerView.adapter = adapter
        // Checks the remark first and then that at least one photo was taken, and shows a toast
        // for the first check that fails.
        mBinding.button.setOnClickListener {
            val etRemark = mBinding.etRemark
            val remark:String = etRemark.text.toString()
            if (remark.isNotEmpty()){
                if (mutableList.size!=0){
                    val currentTimeMillis = System.currentTimeMillis()
                    // Stores the item's id and code, the qualified flag, the remark, the photo
                    // paths and the current time in milliseconds.
                    AppDataBase.instance.getCompleteDao().insertAll(Complete(inspectionItemBean.id,inspectionItemBean.code,qualified,remark,mutableList,currentTimeMillis))
                    // Reads the row again instead of reusing the one from initViews, then adds one
                    // to completeCount, so a count of 3 becomes 4.
                    val inspection = inspectionDao.getInspection(id)!!
                    inspection.completeCount = inspection.completeCount!!+1
                    inspection.info!!.items[position].qualified = qualified
                    inspection.info!!.items[position].images = mutableList
                    inspectionDao.updateInspection(inspection)
                    ToastUtils.showShort("打卡成功")
                    // Posts true on the "complete" channel before the screen closes.
                    LiveEventBus.get<Boolean>("complete").post(true)
                    finish()
                }else{
                    ToastUtils.showShort("您还没有拍照")
                }
            }else{
                ToastUtils.showShort("请输入巡检描述")
            }

        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with request code 188 is handled, so a cancelled camera leaves both
        // lists unchanged.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {  // 图片选择结果回调
                188 ->{
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    this.selectList.addAll(selectList)
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                    // Only the first returned entry adds a path, and it uses the compressed file
                    // when there is one, falling back to the original path.
                    if (obtainMultipleResult[0].compressPath==null){
                        mutableList.add(obtainMultipleResult[0].path)
                    }else{
                        mutableList.add(obtainMultipleResult[0].compressPath)
                    }
                    adapter.setList(this@ProcessingActivity.selectList)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
