/*
 * Registers a Koin singleton built by KtRetrofit.initConfig from a server URL.
 */
package com.xx.thy.service

import com.xx.thy.common.network.KtRetrofit

import org.koin.dsl.module

val moduleService = module {

    /**
     * 获取Retrofit
     */
    single { (serverUrl: String) ->
        KtRetrofit.initConfig(serverUrl)
    }
}
