/*
 * Builds the Retrofit instance from which API service proxies are created. Requests use one
 * OkHttpClient with 10-second timeouts, retry on connection failure and no redirects. Its
 * interceptors run in the order host rewrite, token, logging, so the logger sees the final
 * request. JSON goes through Gson with custom adapters for Int, Long, Double and String, and calls
 * are adapted by LiveDataCallAdapterFactory. initConfig must run before getService.
 */
package com.xx.thy.common.network

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xx.thy.common.network.config.HostInterceptor
import com.xx.thy.common.network.config.TokenInterceptor
import com.xx.thy.common.network.gson_adapter.DoubleDefaultAdapter
import com.xx.thy.common.network.gson_adapter.IntegerDefaultAdapter
import com.xx.thy.common.network.gson_adapter.LongDefaultAdapter
import com.xx.thy.common.network.gson_adapter.StringDefaultAdapter
import com.xx.thy.common.network.support.LiveDataCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("StaticFieldLeak")
object KtRetrofit {

    /**
     * At level NONE this interceptor logs nothing until the level is raised.
     */
    private val logInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(
        HttpLoggingInterceptor.Level.NONE
    )

    /**
     *
     * okHttp请求参数配置
     * connectTimeout(10, TimeUnit.SECONDS)连接超时
     * readTimeout(10, TimeUnit.SECONDS)响应读取超时
     * writeTimeout(10, TimeUnit.SECONDS)请求写入超时
     * callTimeout(10, TimeUnit.SECONDS)调用超时
     * retryOnConnectionFailure(true) 连接失败时重试
     * followRedirects(false) 不使用自动重定向
     * addInterceptor 拦截器
     */
    private val mOkClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .followRedirects(false)
        .addInterceptor(HostInterceptor())
        .addInterceptor(TokenInterceptor())
        .addInterceptor(logInterceptor)
        .build()

    /*动态URL*/
    private var retrofit: Retrofit? = null

    /**
     * This builder is shared: each initConfig call sets the base URL and client on it in place,
     * and replaces the mOkClient given here when another client is passed.
     */
    private val retrofitClient: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gsonCreate()))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .client(mOkClient)

    private fun gsonCreate(): Gson {
        // Int is registered for the boxed and the primitive type, but Long and Double only for
        // primitive types. Nullable Long or Double fields bypass their adapters.
        return GsonBuilder()
            .registerTypeAdapter(
                Int::class.javaObjectType,
                IntegerDefaultAdapter()
            )
            .registerTypeAdapter(
                Int::class.javaPrimitiveType,
                IntegerDefaultAdapter()
            )
            .registerTypeAdapter(
                String::class.java,
                StringDefaultAdapter()
            )
            .registerTypeAdapter(
                Long::class.javaPrimitiveType,
                LongDefaultAdapter()
            )
            .registerTypeAdapter(
                Double::class.javaPrimitiveType,
                DoubleDefaultAdapter()
            )
            .create()
    }

    /**
     *
     * 初始化配置
     */
    fun initConfig(baseUrl: String, okClient: OkHttpClient = mOkClient): KtRetrofit {
        // Calling this again replaces retrofit with a new instance. Service proxies created
        // earlier stay bound to the old base URL and client.
        retrofit = retrofitClient.baseUrl(baseUrl).client(okClient).build()
        // Returning the object allows chaining, as in initConfig(url).getService(Api::class.java).
        return this
    }

    fun <T> getService(serviceClazz: Class<T>): T {
        if (retrofit == null) {
            throw UninitializedPropertyAccessException("Retrofit必须被初始化，需要配置baseUrl")
        }
        // Each call creates a new proxy for the given interface.
        return retrofit!!.create(serviceClazz)
    }

}
