package com.xx.thy.common.network.config

import com.xx.thy.common.network.Configs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token on every request and keeps the one the server hands out in its
 * replies' "token" header (the login reply carries a new one).
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = Configs.token
        val request = chain.request()
        val response = chain.proceed(
            if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build()
        )
        val newToken = response.header("token")
        if (!newToken.isNullOrEmpty()) Configs.token = newToken
        return response
    }
}
