package com.xx.thy.common.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Keeps the application context for code that has no other way to reach it, starts Koin, then
 * lets the app configure itself in initConfig.
 */
open class BaseApplication : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        startKoin { androidContext(this@BaseApplication) }
        initConfig()
    }

    open fun initConfig() {}
}
