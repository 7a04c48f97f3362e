/*
 * Receives an async request's outcome as untyped success data or error.
 */
package com.xx.thy.common.network

interface IHttpCallback {
    fun onSuccess(data: Any)
    fun onFailed(error: Any)
}
