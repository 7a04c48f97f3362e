/*
 * Wraps a Retrofit result in one of three subtypes so callers can branch over the sealed class: a
 * failed status becomes ApiErrorResponse, a success with no body or with status 204 becomes
 * ApiEmptyResponse, and any other success carries its body.
 */
package com.xx.thy.common.network.model

import retrofit2.Response

/**
 * An HTTP exchange as the caller sees it: a body, no body, or an error with its message.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(errorCode: Int, error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(errorCode, error.message ?: "unknown error")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (!response.isSuccessful) {
                val msg = response.errorBody()?.string()
                // The error body's text wins; when it is missing or empty, the HTTP reason phrase
                // is used instead.
                return ApiErrorResponse(response.code(), if (msg.isNullOrEmpty()) response.message() else msg)
            }
            val body = response.body()
            return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorCode: Int, val errorMessage: String) : ApiResponse<T>()
