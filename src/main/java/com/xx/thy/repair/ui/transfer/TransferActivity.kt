/*
 * Lets the user hand the repair order given by the routed "id" extra to another contact, with a
 * reason. A contact is picked through the "/repair/contacts" route, and a reply there fills
 * phoneId and the contacts label. The button checks that a reason and a contact are set, then
 * calls TransferViewModel.getData. Its data LiveData shows the returned message and closes the
 * screen.
 */
package com.xx.thy.repair.ui.transfer

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.repair.R
import com.xx.thy.repair.databinding.RepairActivityTransferBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/repair/transfer",name = "转单")
class TransferActivity : BaseActivity<RepairActivityTransferBinding>() {

    /**
     * Written by the ARouter syringe; it keeps its default 0 when the intent carries no "id"
     * extra.
     */
    @kotlin.jvm.JvmField
    var id=0

    /**
     * Contact id; 0 means none chosen yet, which blocks submission.
     */
    var phoneId:Int? = 0

    var value = ""

    private val viewModel: TransferViewModel by viewModel()
    override fun getLayoutRes(): Int {
        return R.layout.repair_activity_transfer

    }

    override fun initConfig() {
        super.initConfig()
        // Reads the "id" extra into id through TransferActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this)
        mBinding.vm=viewModel
        mBinding.titleLayout.onBackClick {
            finish()
        }

    }
    override fun initViews() {
        super.initViews()
        mBinding.button.setOnClickListener {

            val remark=mBinding.etRemark.text.toString()


            if(remark.isEmpty()){
                ToastUtils.showShort("请输入转单原因!")
                return@setOnClickListener
            }
            //判断联系人是否空
            if(phoneId==0){
                ToastUtils.showShort("请选择联系人")
            }else{
                viewModel.getData(id, phoneId,remark)

            }


        }
        mBinding.contacts.setOnClickListener {
            // Request code 1 is matched in onActivityResult.
            ARouter.getInstance().build("/repair/contacts").navigation(this  ,1)
        }

        mBinding.text1.setOnClickListener {
            // Quick-reason buttons append their text to what is already typed instead of replacing
            // it.
            mBinding.etRemark.setText(mBinding.etRemark.text.toString()+ "未在岗")
        }
        mBinding.text2.setOnClickListener {
            mBinding.etRemark.setText(mBinding.etRemark.text.toString()+ "不在我的工作范围")
        }
        mBinding.text3.setOnClickListener {
            mBinding.etRemark.setText(mBinding.etRemark.text.toString()+ "指派有问题")
        }



    }





    override fun initData() {
        super.initData()




        viewModel.data.observe(this.getViewLifeCycleOwner()) {
            //只是为返回状态 没有更多数据
            ToastUtils.showShort(it)
            // Only success messages reach data, so the screen closes after a completed transfer.
            finish()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 2 marks a chosen contact; any other result keeps the previous selection.
        if (requestCode == 1 && resultCode == 2) {
            val key=  data?.getStringExtra("key")
            //根据上面发送过去的请求吗来区别
            phoneId=data?.getIntExtra("id",0)
            mBinding.contacts.setText(key)
        }
    }

}
