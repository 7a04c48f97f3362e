/*
 * Records an NFC punch for one item of a stored inspection. The inspection id comes from the
 * intent extras, and the inspection is loaded from the local database. A button click shows a
 * waiting dialog and turns on NFC foreground dispatch, so a tapped tag arrives in onNewIntent.
 * There the tag code is matched to an item, and the user marks it pass or fail. A pass on an item
 * without a photo is saved here: a Complete row is inserted, the inspection is updated and a
 * "complete" event is posted. Every other choice opens the processing screen with id, position and
 * result.
 */
package com.xx.thy.inspect.ui.card

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.Complete
import com.xx.thy.common.dao.Inspection
import com.xx.thy.common.dao.InspectionDao
import com.xx.thy.common.dialog.DefaultDialog
import com.xx.thy.common.dialog.NFCDialog
import com.xx.thy.common.network.Configs
import com.xx.thy.common.utils.NfcUtils
import com.xx.thy.home.net.Item
import com.xx.thy.inspect.R
import com.xx.thy.inspect.databinding.InspectActivityPunchCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/PunchCardActivity")
class PunchCardActivity : BaseActivity<InspectActivityPunchCardBinding>() {

    lateinit var nfcUtils: NfcUtils

    /**
     * Assigned only in the button click when NFC is available; onNewIntent dismisses it, so a tag
     * intent must follow that click.
     */
    lateinit var nfcDialog: NFCDialog

    lateinit var inspectionDao: InspectionDao

    @JvmField
    var id: Int = 0

    lateinit var inspection: Inspection

    private val viewModel: PunchCardViewModel by viewModel()

    override fun getLayoutRes() = R.layout.inspect_activity_punch_card

    override fun initConfig() {
        super.initConfig()
        // Fills id from the "id" intent extra; the inspection lookup in initViews depends on it.
        ARouter.getInstance().inject(this)

        val nfc = NfcUtils.isNFC(this)
        if (nfc) {
            nfcUtils = NfcUtils(this)
        }

        // The non-null assertion throws if Configs.bindNFC was never set; the bind-card entry is
        // shown only when it is true.
        if (Configs.bindNFC!!) {
            mBinding.bindCard.visibility = View.VISIBLE
        } else {
            mBinding.bindCard.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.appTitle.onBackClick { finish() }

        inspectionDao = AppDataBase.instance.getInspectionDao()

        // Throws if no inspection row exists for id.
        inspection = inspectionDao.getInspection(id)!!
    }

    override fun initData() {
        super.initData()

        mBinding.bindCard.setOnClickListener {
            ARouter.getInstance().build("/inspect/BindingCardActivity").navigation()
            finish()
        }

        mBinding.button.setOnClickListener {
            val nfc = NfcUtils.isNFC(this)
            if (nfc) {
                nfcDialog = NFCDialog(this)
                nfcDialog.setCancelListener {
                    // Cancelling the waiting dialog stops tags from being routed to this activity.
                    NfcUtils.mNfcAdapter.disableForegroundDispatch(
                        this
                    )
                }
                nfcDialog.show()
                // Routes tag-discovery intents to this activity while it is in the foreground;
                // they are delivered to onNewIntent.
                NfcUtils.mNfcAdapter.enableForegroundDispatch(
                    this,
                    NfcUtils.mPendingIntent,
                    NfcUtils.mIntentFilter,
                    NfcUtils.mTechList
                )
            } else {
                ToastUtils.showShort("抱歉，您的设备不支持NFC功能")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Foreground dispatch must be disabled before the activity leaves the foreground, so it is
        // turned off on every pause.
        if (NfcUtils.isNFC(this)) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (NfcUtils.isNFC(this)) {
            nfcDialog.dismiss()

            // The returned string is compared against each item's code in alertDialog.
            val s = NfcUtils.readNFCFromTag(intent)

            alertDialog(s)
        }
    }

    fun alertDialog(code: String) {

        // The scan does not stop at the first match, so the last matching item wins. For example,
        // with item codes [A, B, A] and code A, position becomes 2.
        var item: Item? = null
        var index = 0
        var position = 0
        inspection.info!!.items.forEach {
            if (it.code == code) {
                item = it
                position = index
            }
            ++index
        }

        if (item != null) {
            // Any non-null qualified value, true or false, means the item was already recorded, so
            // only a toast is shown.
            if (item!!.qualified != null) {
                ToastUtils.showShort(item!!.name + "已巡检")
            } else {
                DefaultDialog(this).setTitle(item!!.name)
                    .setCancelStr("不合格")
                    .setSureStr("合格")
                    .setCancelTextColor(Color.parseColor("#C10D0D"))
                    .setListener(object : DefaultDialog.DefaultDialogListener {
                        override fun onSure() {
                            // Items that need a photo are not saved here; the processing screen
                            // receives qualified=true and the item index.
                            if (item!!.photo) {
                                ARouter.getInstance().build("/inspect/processing")
                                    .withInt("id", id)
                                    .withInt("position", position)
                                    .withBoolean("qualified", true)
                                    .navigation()
                                finish()
                            } else {
                                val completeDao = AppDataBase.instance.getCompleteDao()

                                val imagePath: MutableList<String> = ArrayList()
                                // The pass record has an empty string, no images and the current
                                // time.
                                val complete = Complete(
                                    item!!.id,
                                    item!!.code,
                                    true,
                                    "",
                                    imagePath,
                                    System.currentTimeMillis()
                                )
                                completeDao.insertAll(complete)

                                // Re-reads the row rather than using the field, then increments
                                // the count (for example 3 becomes 4) and marks the item at
                                // position as qualified before writing it back.
                                val inspection =
                                    inspectionDao.getInspection(this@PunchCardActivity.id)!!
                                inspection.completeCount = inspection.completeCount!!.plus(1)
                                inspection.info!!.items[position].qualified = true
                                inspectionDao.updateInspection(inspection)
                                ToastUtils.showShort("打卡成功")
                                // Observers of the "complete" channel are notified so they can
                                // refresh after the save.
                                LiveEventBus.get<Boolean>("complete").post(true)

                                finish()
                            }

                        }

                        override fun onCancel() {
                            // A fail always goes to processing with qualified=false, whether or
                            // not the item needs a photo.
                            ARouter.getInstance().build("/inspect/processing")
                                .withInt("id", id)
                                .withInt("position", position)
                                .withBoolean("qualified", false)
                                .navigation()
                            finish()
                        }
                    })
                    .show()
            }
        } else {
            // Shown when the tag code matches no item of this inspection.
            ToastUtils.showShort("巡检项目不包含此巡检点")
        }
    }
}
