/*
 * Turns OkHttp and Retrofit calls into LiveData, entities or result wrappers. The OkHttp variants
 * return the raw body text when T can hold a String and otherwise decode it with Gson; any failure
 * becomes null. The suspend variants await the call and fold success or exception into DataResult
 * or ApiResponse.
 */
package com.xx.thy.common.network.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.xx.thy.common.network.model.ApiEmptyResponse
import com.xx.thy.common.network.model.ApiResponse
import com.xx.thy.common.network.model.DataResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import retrofit2.await
import retrofit2.awaitResponse
import java.io.IOException

/**
 * Enqueues the call and posts the body, read as a String or parsed with Gson into [T].
 */
inline fun <reified T : Any> Call.toLiveData(): LiveData<T> {
    val live = MutableLiveData<T>()
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Observers get null here and also for HTTP errors or bodies that cannot be parsed.
            live.postValue(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful && response.isSuccessful) {

                val entity: T? = when {
                    // T of String, CharSequence or Any gets the raw text; ResponseBody.string()
                    // reads and closes the body, so it is read once.
                    T::class.java.isAssignableFrom(String::class.java) -> {
                        kotlin.runCatching {
                            response.body?.string() as? T
                        }.getOrNull()
                    }
                    else -> {
                        kotlin.runCatching {
                            Gson().fromJson(response.body?.string(), T::class.java)
                        }.onFailure {
                            it.printStackTrace()
                        }.getOrNull()
                    }
                }
                // postValue is needed because OkHttp runs this callback on a background thread.
                live.postValue(entity)
            } else {
                response.close()
                live.postValue(null)
            }
        }
    })
    return live
}

inline fun <reified T : Any> Response.toEntity(): T? {
    if (!isSuccessful) return null

    return if (T::class.java.isAssignableFrom(String::class.java)) {
        kotlin.runCatching {
            body?.string() as? T
        }.getOrNull()
    } else {
        kotlin.runCatching {
            val entity: T? = Gson().fromJson(body?.string(), T::class.java)
            entity
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
}

fun <T> retrofit2.Call<T>.toLiveData(): LiveData<T> {
    val live = MutableLiveData<T>()
    enqueue(object : retrofit2.Callback<T> {
        override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
            // Non-2xx replies post null, as does a successful reply with no body.
            val content = if (response.isSuccessful) response.body() else null
            live.postValue(content)
        }

        override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
            live.postValue(null)
        }
    })
    return live
}

suspend fun <T : Any> retrofit2.Call<T>.serverData(): DataResult<T> {
    // Loading is replaced, since exactly one of onFailure or onSuccess runs; await throws on
    // non-2xx replies, so those end up as Error.
    var result: DataResult<T> = DataResult.Loading
    runCatching {
        await()
    }.onFailure {
        result = DataResult.Error(RuntimeException(it))
        it.printStackTrace()
    }.onSuccess {
        result = DataResult.Success(it)
    }
    return result
}
suspend fun <T> retrofit2.Call<T>.serverRsp(): ApiResponse<T> {
    var result: ApiResponse<T> = ApiEmptyResponse()
    runCatching {
        awaitResponse()
    }.onFailure {
        // awaitResponse does not throw for non-2xx replies, so only transport or cancellation
        // failures reach create with -1.
        result = ApiResponse.create<T>(-1, it)
        it.printStackTrace()
    }.onSuccess {
        result = ApiResponse.create(it)
    }
    return result
}
