package com.xx.thy.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The "hold the card to the phone" prompt shown while a screen waits for an NFC tag. */
class NFCDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage("请将NFC卡靠近手机背面")
        setCancelable(false)
    }

    fun setCancelListener(listener: () -> Unit) {
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> listener() }
    }
}
