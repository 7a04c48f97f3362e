package com.xx.thy.common.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Saves pictures the app made (such as a watermarked photo) as JPEG files in the app's cache.
 */
object BitmapPreservation {
    /** Writes the bitmap to a new file and returns the file's path. */
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
