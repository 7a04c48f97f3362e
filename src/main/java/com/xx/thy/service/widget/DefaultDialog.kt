/*
 * Confirm dialog configured through chained setters that store values in fields. onCreate runs
 * when the dialog is first created and copies those values into the inflated layout, so the
 * setters must be called before show(). Both buttons run their optional callback and then dismiss
 * the dialog.
 */
package com.xx.thy.service.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.xx.thy.service.databinding.ServerLayoutDialogDefaultBinding

/**
 * 通用Dialog
 */
class DefaultDialog @JvmOverloads constructor(context: Context, defaultRes: Int = 0) :
  AlertDialog(context, defaultRes) {
  private var titleStr: CharSequence = ""
  private var size = 0
  private var gravity = Gravity.CENTER
  private var cancelStr = "取消"
  private var sureStr = "确定"
  private var onCancel: (() -> Unit)? = null
  private var onSure: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ServerLayoutDialogDefaultBinding.inflate(LayoutInflater.from(context))

    binding.tvTitle.text = titleStr
    binding.tvCancel.text = cancelStr
    binding.tvSure.text = sureStr
    binding.tvTitle.gravity = gravity
    // Lets ClickableSpans in a CharSequence title respond to taps.
    binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()

    // A size of 0 or less keeps the layout's own text size; positive values are applied in sp.
    if (size > 0) binding.tvTitle.textSize = size.toFloat()

    // The callback runs before dismiss, so it still sees the dialog showing.
    binding.tvCancel.setOnClickListener {
      onCancel?.invoke()
      dismiss()
    }

    binding.tvSure.setOnClickListener {
      onSure?.invoke()
      dismiss()
    }

    setContentView(binding.root)

    // The back key and touches outside cannot close the dialog, so only the two buttons dismiss
    // it.
    setCancelable(false)

    val window = window
    if (window != null) {
      // The window background is made transparent so that only the layout's own background shows.
      window.setBackgroundDrawable(ColorDrawable(0))
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

      val layoutParams = window.attributes
      layoutParams.gravity = Gravity.CENTER
      // The width is four fifths of the screen width; for example, 1080 px gives 864 px.
      layoutParams.width = window.context.resources.displayMetrics.widthPixels * 4 / 5
    }
  }

  fun setTitleStr(title: CharSequence): DefaultDialog {
    this.titleStr = title
    return this
  }

  fun setTitleSize(size: Int): DefaultDialog {
    this.size = size
    return this
  }

  fun setTitleGravity(gravity: Int): DefaultDialog {
    this.gravity = gravity
    return this
  }

  fun setCancelStr(cancel: String): DefaultDialog {
    this.cancelStr = cancel
    return this
  }

  fun setSureStr(sure: String): DefaultDialog {
    this.sureStr = sure
    return this
  }

  fun onCancel(block: () -> Unit): DefaultDialog {
    this.onCancel = block
    return this
  }

  fun onSure(block: () -> Unit): DefaultDialog {
    this.onSure = block
    return this
  }
}
