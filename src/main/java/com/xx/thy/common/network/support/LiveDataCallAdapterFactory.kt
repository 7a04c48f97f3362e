/*
 * Lets Retrofit serve interface methods declared as LiveData<ApiResponse<X>>: the factory unwraps
 * both type layers and passes X, the inner response type, to LiveDataCallAdapter.
 */
package com.xx.thy.common.network.support

import androidx.lifecycle.LiveData
import com.xx.thy.common.network.model.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null tells Retrofit to try the next factory for methods that do not return
        // LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null

        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)

        if (getRawType(bodyType) != ApiResponse::class.java) throw  IllegalArgumentException("type must be a resource")

        if (bodyType !is ParameterizedType) throw IllegalArgumentException("resource must be parameterized")
        // For LiveData<ApiResponse<User>>, responseType is User.
        val responseType = getParameterUpperBound(0, bodyType)
        return LiveDataCallAdapter<Any>(responseType)
    }
}
