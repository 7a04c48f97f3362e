/*
 * A settings row shows a title, a description and an arrow icon. Their values come from XML
 * attributes at construction and can be changed later through the setters.
 */
package com.xx.thy.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.xx.thy.user.R
import com.xx.thy.user.databinding.UserLayoutSettingsItemBinding

class ItemSettingsView : ConstraintLayout {

    private val binding: UserLayoutSettingsItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // attachToParent is true, so the inflated views become children of this layout before any
        // attribute is applied to them.
        binding = UserLayoutSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingsView)
        // A missing title or desc attribute becomes an empty string instead of null.
        val title = typedArray.getString(R.styleable.ItemSettingsView_title) ?: ""
        val desc = typedArray.getString(R.styleable.ItemSettingsView_desc) ?: ""
        // The arrow is shown unless the XML sets showArrow to false.
        val showArrow = typedArray.getBoolean(R.styleable.ItemSettingsView_showArrow, true)
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.ivArrow.isVisible = showArrow
        // All reads come before recycle, because the TypedArray must not be used after this call.
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setDesc(desc: String) {
        binding.tvDesc.text = desc
    }

    fun showArrow(show: Boolean) {
        binding.ivArrow.isVisible = show
    }

    // When a click listener is set, the whole item takes the touch instead of its children.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return hasOnClickListeners()
    }
}
