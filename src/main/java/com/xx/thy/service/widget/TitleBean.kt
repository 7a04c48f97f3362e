package com.xx.thy.service.widget

// 标题样式类
data class TitleBean(
  var title: String = "",
  var operate: String = "",
  var showOperate: Boolean = false,
  var showArrow: Boolean = true
)
