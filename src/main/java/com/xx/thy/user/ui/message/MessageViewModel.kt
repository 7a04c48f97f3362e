/*
 * Fetches messages from UserService one page at a time and publishes them to the screen as
 * LiveData. It also reports back which row was marked read. getData and read handle responses the
 * same way. SUCCESS publishes data, and LOGIN clears Configs.token and routes to /app/home with
 * the login action. Any other status shows the server message in a toast, and a transport error
 * shows a toast and prints the exception. Paging state lives here and a refresh resets it.
 */
package com.xx.thy.user.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.Paginable
import com.xx.thy.user.net.MessageAppDto
import com.xx.thy.user.net.UserService

class MessageViewModel(
    private val service: UserService
) : BaseViewModel() {

    /**
     * pageNo is the last page requested, 0 before any request. totalPage starts at 1 so the first
     * request after a reset always goes out; the server's totalPage then replaces it.
     */
    private var pageNo = 0
    private var totalPage = 1

    private val _listData = MutableLiveData<List<MessageAppDto>>()
    val listData: LiveData<List<MessageAppDto>> = _listData

    private val _readPosition = MutableLiveData<Int>()
    val readPosition: LiveData<Int> = _readPosition

    fun getData(flush: Boolean) {
        serverAwait {
            if (flush) {
                pageNo = 0; totalPage = 1
            }
            // The counter is incremented before fetching. Example: with totalPage 3, a refresh
            // requests page 1 and load-mores request 2 and 3. The next load-more makes pageNo 4,
            // which exceeds 3, so an empty list is emitted without calling the service.
            pageNo++
            if (pageNo > totalPage) {
                _listData.value = emptyList()
                ToastUtils.showShort("全部加载完成")
            } else {
                val result = serverData(service.messageList(pageNo))
                if (result.succeeded) {
                    val rsp = (result as DataResult.Success<*>).data as BaseRsp<*>
                    if (rsp.status == "SUCCESS") {
                        val page = (rsp.data as Paginable<MessageAppDto>?)
                        // Keeps the previous totalPage when the response carries no page.
                        totalPage = page?.totalPage ?: totalPage
                        _listData.value = page?.list ?: emptyList()
                    }
                    // Any status other than SUCCESS or LOGIN shows the server's msg, or a fixed
                    // text when msg is null.
                    if (rsp.status != "SUCCESS" && rsp.status != "LOGIN") {
                        val msg = rsp.msg
                        ToastUtils.showShort(
                            if (msg == null) {
                                "Error Message is Null"
                            } else {
                                msg
                            }
                        )
                    }
                    if (rsp.status == "LOGIN") {
                        // A LOGIN status clears the stored token, then opens the home route asking
                        // it to show login.
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }

                }
                if (result is DataResult.Error) {
                    ToastUtils.showShort("出错了")
                    println(result.exception.message)
                }
            }
        }
    }

    fun read(id: Int, position: Int) {
        serverAwait {
            val result = serverData(service.messageRead(id))
            if (result.succeeded) {
                val rsp = (result as DataResult.Success<*>).data as BaseRsp<*>
                if (rsp.status == "SUCCESS") {
                    // Emits the index the activity passed in, so the activity can flag and redraw
                    // just that row.
                    _readPosition.value = (position)
                }
                if (rsp.status != "SUCCESS" && rsp.status != "LOGIN") {
                    val msg = rsp.msg
                    ToastUtils.showShort(
                        if (msg == null) {
                            "Error Message is Null"
                        } else {
                            msg
                        }
                    )
                }
                if (rsp.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }

            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }


}
