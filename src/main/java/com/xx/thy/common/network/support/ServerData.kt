package com.xx.thy.common.network.support

import com.xx.thy.common.network.model.DataResult
import retrofit2.Call

/**
 * The function form of [Call.serverData].
 */
suspend fun <T : Any> serverData(call: Call<T>): DataResult<T> = call.serverData()
