/*
 * Swaps the host of each outgoing request for the host parsed from getBaseHost(), then passes the
 * request down the OkHttp chain.
 */
package com.xx.thy.common.network.config

import android.net.Uri
import com.xx.thy.common.utils.getBaseHost
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val originalHost: String = request.url.host
        val originalUrl: String = request.url.toString()

        val url = Uri.parse(getBaseHost())
        var host = url.host
        // If getBaseHost() yields no parsable host, the URL is left unchanged.
        if (host==null){
            host = originalHost
        }
        val newUrl = if (host != originalHost) {
            // A plain text replace swaps every occurrence of the old host in the URL string,
            // including any inside the path or query.
            originalUrl.replace(originalHost, host)
        } else {
            originalUrl
        }
        //通过oldRequest创建一个Request.Builder对象
        //build()一个新的request对象，
        val builder: Request.Builder = request.newBuilder()
        builder.url(newUrl)
        return chain.proceed(builder.build())
    }
}
