/*
 * Title bar view that inflates its layout into itself, fills a TitleBean from XML attributes and
 * exposes click hooks for the back and operate areas.
 */
package com.xx.thy.service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ObservableField
import com.google.android.material.appbar.AppBarLayout
import com.xx.thy.service.R
import com.xx.thy.service.databinding.ServerLayoutTitleBinding

class AppTitle @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defaultRes: Int = 0
) : AppBarLayout(context, attrs, defaultRes) {

  private val titleBean = TitleBean()
  private val obTitleBean = ObservableField<TitleBean>(titleBean)

  private val binding: ServerLayoutTitleBinding

  init {
    // 初始化数据绑定视图
    binding = ServerLayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)
    binding.bean = obTitleBean

    // 获取属性
    val array = context.obtainStyledAttributes(attrs, R.styleable.AppTitle)
    // These assignments change the instance already held by obTitleBean. TitleBean does not notify
    // observers, so its values are read when the binding evaluates, and any later changes are not
    // pushed to the views.
    titleBean.title = array.getString(R.styleable.AppTitle_title) ?: ""
    titleBean.operate = array.getString(R.styleable.AppTitle_operate) ?: ""
    // Without these attributes, the arrow shows and the operate area stays hidden.
    titleBean.showArrow = array.getBoolean(R.styleable.AppTitle_showArrow, true)
    titleBean.showOperate = array.getBoolean(R.styleable.AppTitle_showOperate, false)
    array.recycle()
  }

  fun onBackClick(block: () -> Unit) {
    binding.titleLayoutBack.setOnClickListener { block() }
  }

  fun onOperateClick(block: () -> Unit) {
    binding.titleLayoutOperate.setOnClickListener { block() }
  }

}
