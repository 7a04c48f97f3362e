package com.xx.thy.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Stamps a text onto a copy of a picture.
 */
object WatermarkUtil {
    /**
     * Draws the text at the picture's bottom right corner, paddingRight and paddingBottom (in dp)
     * away from the edges, and returns the stamped copy.
     */
    @JvmStatic
    fun createWaterMaskRightBottom(context: Context, text: String, src: Bitmap?, paddingRight: Int, paddingBottom: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val bitmap = src!!.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 16 * density
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        Canvas(bitmap).drawText(text, bitmap.width - paint.measureText(text) - paddingRight * density,
            bitmap.height - paddingBottom * density, paint)
        return bitmap
    }
}
