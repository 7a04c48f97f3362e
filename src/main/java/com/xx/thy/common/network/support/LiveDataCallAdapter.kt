/*
 * Turns a Retrofit call into LiveData: the call is enqueued on the first onActive, and its reply
 * or failure is posted as an ApiResponse from the callback.
 */
package com.xx.thy.common.network.support

import androidx.lifecycle.LiveData
import com.xx.thy.common.network.model.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the call when the LiveData first becomes active and posts its ApiResponse.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            // compareAndSet lets only the first activation enqueue, so an observer that leaves and
            // returns does not send the call again; a Retrofit Call can run only once.
            if (!started.compareAndSet(false, true)) return
            call.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) = postValue(ApiResponse.create(response))

                // A failure has no HTTP status, so -1 stands in the error code.
                override fun onFailure(call: Call<R>, t: Throwable) = postValue(ApiResponse.create(-1, t))
            })
        }
    }
}
