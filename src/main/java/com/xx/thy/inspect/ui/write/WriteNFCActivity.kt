/*
 * Screen that writes code to an NFC tag and then has WriteNFCViewModel bind id on the server. The
 * button opens NFCDialog and enables foreground dispatch, so a tapped tag arrives in onNewIntent.
 * Dispatch is disabled again on cancel or pause. onNewIntent needs nfcDialog, which only the
 * button click assigns.
 */
package com.xx.thy.inspect.ui.write

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dialog.NFCDialog
import com.xx.thy.common.utils.NfcUtils
import com.xx.thy.inspect.R
import com.xx.thy.inspect.databinding.InspectActivityWriteNfcBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/writenfc")
class WriteNFCActivity : BaseActivity<InspectActivityWriteNfcBinding>() {
    private val viewModel by viewModel<WriteNFCViewModel>()
    lateinit var nfcDialog: NFCDialog
    // Filled from the intent extras by the ARouter syringe
    @JvmField var code = ""
    @JvmField var id = 0
    lateinit var nfcUtils: NfcUtils
    override fun getLayoutRes(): Int {
        return R.layout.inspect_activity_write_nfc
    }
    override fun initConfig() {
        super.initConfig()
        mBinding.vm = viewModel
        mBinding.appTitle.onBackClick { finish() }
        // Must run before onNewIntent reads code and id; ARouter hands the work to
        // WriteNFCActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this)
        if (NfcUtils.isNFC(this)) {
            nfcUtils = NfcUtils(this)
        }
    }
    override fun initViews() {
        super.initViews()
        mBinding.button.setOnClickListener {
            if (NfcUtils.isNFC(this)) {
                nfcDialog = NFCDialog(this)
                nfcDialog.setCancelListener {
                    NfcUtils.mNfcAdapter.disableForegroundDispatch(this)
                }
                nfcDialog.show()
                // While dispatch is on and this activity is in the foreground, a scanned tag is
                // delivered to onNewIntent.
                NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList)
            } else {
                ToastUtils.showShort("抱歉，您的设备不支持NFC功能")
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onPause() {
        super.onPause()
        // Android requires foreground dispatch to be disabled on pause; the isNFC check keeps
        // devices without NFC away from mNfcAdapter.
        if (NfcUtils.isNFC(this)) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this)
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Writes code to the tag; once it is written, asks the server to bind id. Then closes the dialog.
        if (NfcUtils.writeNFCToTag(code, intent)) viewModel.getWrite(id)
        // Runs whether or not the write succeeded, so a failed write needs another button tap.
        nfcDialog.dismiss()
    }
}
