/*
 * Each setter returns the dialog itself so calls can chain. The texts, title and listener are set
 * before show, and the cancel color is applied in onStart, once the buttons exist.
 */
package com.xx.thy.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with two answers; the listener hears which one was tapped. */
class DefaultDialog(context: Context) : AlertDialog(context) {
    interface DefaultDialogListener {
        fun onSure()
        fun onCancel()
    }

    private var listener: DefaultDialogListener? = null
    private var cancelColor: Int? = null

    fun setTitle(title: String) = apply { super.setTitle(title) }

    /**
     * The click lambda reads listener only when tapped, so setListener may come before or after
     * the button setters.
     */
    fun setCancelStr(cancel: String) = apply { setButton(BUTTON_NEGATIVE, cancel) { _, _ -> listener?.onCancel() } }

    fun setSureStr(sure: String) = apply { setButton(BUTTON_POSITIVE, sure) { _, _ -> listener?.onSure() } }

    fun setCancelTextColor(color: Int) = apply { cancelColor = color }

    fun setListener(listener: DefaultDialogListener) = apply { this.listener = listener }

    override fun onStart() {
        super.onStart()
        // Only the negative button is recoloured, each time the dialog starts.
        cancelColor?.let { getButton(BUTTON_NEGATIVE).setTextColor(it) }
    }
}
