/*
 * Generic server response with a status code, a typed payload and an optional message. It also
 * holds the known status strings.
 */
package com.xx.thy.service.network

/**
 * 服务器响应数据结构
 */
data class BaseRsp<T>(val status: String, val data: T, val msg: String?) {
    /**
     * 伴生对象
     */
    companion object {
        const val SERVER_CODE_SUCCESS = "SUCCESS"
        const val SERVER_CODE_FAILED = "ERROR"
        const val SERVER_CODE_LOGIN = "LOGIN"
        const val SERVER_CODE_OPERATE = "OPERATE"
    }
}
