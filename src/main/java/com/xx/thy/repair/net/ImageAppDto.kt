package com.xx.thy.repair.net

//图片上传返回
data class ImageAppDto(val url: String, val sourceUrl: String)
