package com.xx.thy.common.network.model

/**
 * The outcome of a request: its data, or the exception that stopped it.
 */
sealed class DataResult<out R> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val exception: Exception) : DataResult<Nothing>()
    object Loading : DataResult<Nothing>()
}

/**
 * True for a Success that carries data.
 */
val DataResult<*>.succeeded
    get() = this is DataResult.Success && data != null
