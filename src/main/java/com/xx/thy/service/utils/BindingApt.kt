/*
 * Data-binding adapters that load images through Glide and apply tint and text colours given
 * either as a colour resource id or as a raw colour int.
 */
package com.xx.thy.service.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

// 自定义属性标签以及适配器对应的实现
@BindingAdapter("app:srcCompat", requireAll = false)
fun imgSrc(iv: ImageView, src: Any?) {
    // A new timestamp signature on every bind makes each cache key unique, so Glide always reloads
    // the image.
    Glide.with(iv).load(src).signature(ObjectKey(System.currentTimeMillis())).into(iv)
}

@BindingAdapter("app:tint")
fun imgColor(iv: ImageView, color: Int) {
    if (color == 0) return
    // A value that is not a colour resource makes getColor throw, so it is applied as a raw ARGB
    // int instead; 0 is skipped before this point.
    kotlin.runCatching { iv.setColorFilter(ContextCompat.getColor(iv.context, color)) }.onFailure {
        iv.setColorFilter(color)
    }
}

@BindingAdapter("android:textColor")
fun txtColor(tv: TextView, color: Int) {
    if (color == 0) return
    kotlin.runCatching { tv.setTextColor(ContextCompat.getColor(tv.context, color)) }.onFailure {
        tv.setTextColor(color)
    }
}
