package com.xx.thy.common.utils

import com.xx.thy.common.R
import com.xx.thy.common.base.BaseApplication

/**
 * The server's base URL, ending in "/": the "base_host" setting when one is stored, else the
 * app's default (R.string.base_host).
 */
fun getBaseHost(): String = SpUtils.getString("base_host").takeUnless { it.isNullOrEmpty() }
    ?: BaseApplication.context.getString(R.string.base_host)

val baseHost: String
    @JvmName("baseHostValue") get() = getBaseHost()
