/*
 * Extension functions that route a BaseRsp by its status, and a DataResult by success or error.
 * Each function returns its receiver, so calls can be chained. For any one BaseRsp, exactly one of
 * onBizOk (SUCCESS), onBizNoLogin (LOGIN) and onBizError (any other status) runs its block.
 */
package com.xx.thy.service.network

import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded

// region 网络请求
/**
 * 服务器返回数据的封装与解析之
 */
inline fun <T> BaseRsp<T>.onBizError(block: (String, String) -> Unit) = apply {
    /* 如果不是正常、未登录状态，把所有状态都当作错误处理*/
        if (status != BaseRsp.SERVER_CODE_SUCCESS && status != BaseRsp.SERVER_CODE_LOGIN){
            block.invoke(status, msg ?: "Error Message is Null")
        }
}

inline fun <T> BaseRsp<T>.onBizNoLogin(block: () -> Unit) = apply {
    if (status == BaseRsp.SERVER_CODE_LOGIN) {
        // The stored token is cleared before the block runs, so the block already sees a
        // logged-out state.
        Configs.setToken("")
        block.invoke()
    }
}

inline fun <T> BaseRsp<T>.onBizOk(block: (T, String) -> Unit) = apply {
    if (status == BaseRsp.SERVER_CODE_SUCCESS) {
        block.invoke(data, msg ?: "Success Message is Null")
    }
}

inline fun <reified R> DataResult<out R>.onSuccess(action: (R) -> Unit): DataResult<R> {
    if (this.succeeded) {
        action((this as DataResult.Success).data)
    }
    // The cast turns the out-projected receiver back into DataResult<R>, so calls can be chained.
    return this as DataResult<R>
}

inline fun <reified R> DataResult<out R>.onFailure(action: (Throwable) -> Unit): DataResult<R> {
    if (this is DataResult.Error) {
        action(exception)
        println(exception.message)
    }
    return this as DataResult<R>
}

// endregion
