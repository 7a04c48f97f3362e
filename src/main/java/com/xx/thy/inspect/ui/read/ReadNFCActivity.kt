/*
 * Lets the user scan an NFC tag and shows the server's verdict on it. Pressing the button opens a
 * waiting dialog and turns on foreground dispatch, so a tapped tag is delivered to onNewIntent
 * while this screen is in front. onNewIntent closes the dialog, reads a string from the tag and
 * passes it to the view model. The view model's data LiveData then drives alertDialog with the
 * result. Dispatch is turned off when the waiting dialog is cancelled and on every pause.
 */
package com.xx.thy.inspect.ui.read

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dialog.NFCDialog
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.common.utils.NfcUtils
import com.xx.thy.inspect.R
import com.xx.thy.inspect.databinding.InspectActivityReadNfcBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/readnfc")
class ReadNFCActivity : BaseActivity<InspectActivityReadNfcBinding>() {
    private val viewModel by viewModel<ReadNFCViewModel>()
    lateinit var nfcUtils: NfcUtils
    lateinit var nfcDialog: NFCDialog

    override fun getLayoutRes(): Int = R.layout.inspect_activity_read_nfc

    override fun initConfig() {
        ARouter.getInstance().inject(this@ReadNFCActivity)
        mBinding.vm = viewModel
        mBinding.appTitle.onBackClick {
            finish()
        }
        // Only created when the device passes the NFC check, so on other devices nfcUtils stays
        // uninitialized.
        if (NfcUtils.isNFC(this@ReadNFCActivity)) {
            nfcUtils = NfcUtils(this@ReadNFCActivity)
        }
    }

    override fun initViews() {
        // Each new result string posted by the view model opens a fresh dialog.
        viewModel.data.observe(viewLifeCycleOwner) {
            alertDialog(it)
        }
    }

    override fun initData() {
        mBinding.button.setOnClickListener {
            if (NfcUtils.isNFC(this@ReadNFCActivity)) {
                nfcDialog = NFCDialog(this@ReadNFCActivity)
                // Cancelling the wait stops routing tags to this activity, just as onPause does.
                nfcDialog.setCancelListener {
                    NfcUtils.mNfcAdapter.disableForegroundDispatch(this@ReadNFCActivity)
                }
                nfcDialog.show()
                // Enabled after nfcDialog is assigned, because a tag tap lands in onNewIntent,
                // which dismisses nfcDialog.
                NfcUtils.mNfcAdapter.enableForegroundDispatch(
                    this@ReadNFCActivity,
                    NfcUtils.mPendingIntent,
                    NfcUtils.mIntentFilter,
                    NfcUtils.mTechList
                )
            } else {
                ToastUtils.showShort("抱歉，您的设备不支持NFC功能")
            }
        }
        mBinding.bindCard.setOnClickListener {
            ARouter.getInstance().build("/inspect/BindingCardActivity").navigation()
            // Closes this screen, so leaving the binding screen does not return here.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Android requires foreground dispatch to be disabled before the activity leaves the
        // foreground. The same NFC check guards every use of mNfcAdapter.
        if (NfcUtils.isNFC(this@ReadNFCActivity)) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this@ReadNFCActivity)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The waiting dialog closes first. The tag string then goes to getCheck, whose answer
        // comes back through data to alertDialog.
        nfcDialog.dismiss()
        val str = NfcUtils.readNFCFromTag(intent)
        viewModel.getCheck(str)
    }

    // Shows the check result in a non-cancelable dialog
    fun alertDialog(str: String) {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate: View = inflater.inflate(R.layout.nfc_dialog, null)
        val alertDialog = AlertDialog.Builder(this@ReadNFCActivity).setView(inflate).setCancelable(false).show()
        // Text and click are set after show(), because the button needs the dialog instance that
        // show() returns.
        inflate.findViewById<TextView>(R.id.title).text = str
        inflate.findViewById<TextView>(R.id.button).setOnClickListener { alertDialog.dismiss() }
    }

}
