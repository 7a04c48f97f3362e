/*
 * Abstracts an HTTP client: async GET and POST report through IHttpCallback, sync variants return
 * the result directly, and requests can be cancelled by tag or all at once.
 */
package com.xx.thy.common.network

interface HttpApi {
    /**
     *
     * GET异步请求
     */
    fun get(params: Map<String, Any>, path: String, callback: IHttpCallback)

    /**
     *
     * GET同步请求
     */
    fun getSync(params: Map<String, Any>, path: String): Any{
        // Unless overridden, this returns a new empty Any.
        return Any()
    }

    /**
     *
     * POST异步请求
     */
    fun post(body: Any, path: String, callback: IHttpCallback)

    /**
     *
     * POST同步请求
     */
    fun postSync(body: Any, path: String): Any{
        return Any()
    }

    /**
     *
     * 取消请求
     */
    fun cancelRequest(tag: Any)

    /**
     *
     * 取消所有请求
     */
    fun cancelAllRequest()

}
