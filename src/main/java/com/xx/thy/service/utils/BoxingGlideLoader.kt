/*
 * Boxing media loader backed by Glide that loads local file paths. Thumbnails are centre-cropped
 * and sized to the given width and height, while raw images load as a Bitmap and report to an
 * optional Boxing callback.
 */
package com.xx.thy.service.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bilibili.boxing.loader.IBoxingCallback
import com.bilibili.boxing.loader.IBoxingMediaLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xx.thy.service.R

class BoxingGlideLoader : IBoxingMediaLoader {
  override fun displayThumbnail(img: ImageView, absPath: String, width: Int, height: Int) {
    val uri = "file://$absPath"
    // Glide.with throws IllegalArgumentException for a destroyed activity. Here it is swallowed,
    // which leaves the view untouched.
    try {
      Glide.with(img.context).load(uri)
        .placeholder(R.drawable.icon_def_square).centerCrop()
        .override(width, height).into(img)
    } catch (e: IllegalArgumentException) {
    }
  }

  override fun displayRaw(
          img: ImageView,
          absPath: String,
          width: Int,
          height: Int,
          callback: IBoxingCallback?
  ) {
    val uri = "file://$absPath"
    try {
      Glide.with(img.context).asBitmap()
        .load(uri)
        .listener(object : RequestListener<Bitmap> {
          override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Bitmap>, isFirstResource: Boolean
                                   ): Boolean {
            // Returning true tells Glide the failure is handled, so it skips its own error
            // handling. With no callback, Glide proceeds as usual.
            if (callback != null) {
              callback.onFail(e)
              return true
            }
            return false
          }

          override fun onResourceReady(
            resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
            dataSource: DataSource?, isFirstResource: Boolean
                                      ): Boolean {
            // With a callback, the bitmap is set here and returning true stops Glide from also
            // setting it. Without one, returning false lets Glide display the bitmap into img
            // itself.
            if (resource != null && callback != null) {
              img.setImageBitmap(resource)
              callback.onSuccess()
              return true
            }
            return false
          }
        }).into(img)
    } catch (e: IllegalArgumentException) {
    }
  }
}
