/*
 * Pages through complaint records filtered by a status string, and marks single records as handled
 * or complete, publishing results through LiveData for observers. Each public call runs inside
 * serverAwait, wraps its service request with serverData, and then branches on the DataResult and
 * on the body's status. SUCCESS updates LiveData. LOGIN blanks the stored token and routes to the
 * login action. Any other status shows the server message. getData keeps pageNo and totalPage
 * between calls, so after changing status it needs flush = true, or new pages are appended to the
 * old list.
 */
package com.xx.thy.home.ui.opinion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.ComplainListDto
import com.xx.thy.home.net.MainService

class FeedBackViewModel constructor(private val service: MainService) : BaseViewModel() {
    /**
     * Number of the last page requested; 0 means none yet.
     */
    private var pageNo = 0
    /**
     * Read on every list request, so a new value applies from the next getData call.
     */
    var status = "VERIFY_WAIT"

    private val _listData = MutableLiveData<List<ComplainListDto>>()
    val listData: LiveData<List<ComplainListDto>> = _listData

    private val _handle = MutableLiveData<Boolean>()
    val handle: LiveData<Boolean> = _handle

    private val _complete = MutableLiveData<Boolean>()
    val complete: LiveData<Boolean> = _complete

    /**
     * Starts at 1 so the first request passes the bound check before the server reports a real
     * count; each SUCCESS page overwrites it.
     */
    private var totalPage = 1

    /**
     * Example: after three pages with totalPage 3, getData(false) moves pageNo to 4 and only
     * toasts, while getData(true) resets both counters and requests page 1.
     */
    fun getData(flush: Boolean) {
        serverAwait {
            if (flush) {
                pageNo = 0
                totalPage = 1
            }
            // The counter moves before the bound check, so the first call asks for page 1. A call
            // past the server's totalPage only shows the toast and sends no request.
            pageNo += 1
            if (pageNo > totalPage) {
                ToastUtils.showShort("全部加载完成")
                return@serverAwait
            }
            // the second argument is left at its default value
            val rsp = serverData(service.complainList(pageNo, status = status))
            // pageNo is not rolled back on error or on a non-SUCCESS status, so the next call
            // requests the following page.
            if (rsp.succeeded) {
                val baseRsp = (rsp as DataResult.Success).data
                // 业务统一处理
                if (baseRsp.status == "SUCCESS") {
                    // The first page replaces the observed list; later pages are appended to it.
                    totalPage = baseRsp.data!!.totalPage
                    // Appending assumes _listData already holds a value, which the page-1 replace
                    // provides first.
                    _listData.value = if (pageNo == 1) baseRsp.data!!.list!! else _listData.value!! + baseRsp.data!!.list!!;
                }

                // Any status other than SUCCESS and LOGIN shows the server message, with fixed
                // fallback text when msg is null.
                if (baseRsp.status != "SUCCESS" && baseRsp.status != "LOGIN") {
                    var msg = baseRsp.msg;
                    ToastUtils.showShort(msg ?: "Error Message is Null");
                }
                if (baseRsp.status == "LOGIN") {
                    // token 失效 跳去登录页面
                    Configs.setToken("");
                    ARouter.getInstance()
                        .build("/app/home")
                        .withAction("login")
                        .navigation()
                }

            }
            // A DataResult.Error skips the status checks and only toasts and prints the exception
            // message.
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message);
            }
        }
    }

    /**
     * Same flow as getData for one record id; only SUCCESS emits true on handle, so other outcomes
     * leave observers untouched.
     */
    fun getHandle(id: Int) {
        serverAwait {
            val rsp = serverData(service.getHandle(id))
            if (rsp.succeeded) {
                val baseRsp = (rsp as DataResult.Success).data
                // 业务统一处理
                if (baseRsp.status == "SUCCESS") {
                    _handle.value = true;
                }

                if (baseRsp.status != "SUCCESS" && baseRsp.status != "LOGIN") {
                    var msg = baseRsp.msg;
                    ToastUtils.showShort(msg ?: "Error Message is Null");
                }
                if (baseRsp.status == "LOGIN") {
                    // token 失效 跳去登录页面
                    Configs.setToken("");
                    ARouter.getInstance()
                        .build("/app/home")
                        .withAction("login")
                        .navigation()
                }

            }
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message);
            }
        }
    }

    /**
     * Mirrors getHandle using service.complete, emitting true on complete only when the status is
     * SUCCESS.
     */
    fun getcomplete(id: Int) {
        serverAwait {
            val rsp = serverData(service.complete(id))
            if (rsp.succeeded) {
                val baseRsp = (rsp as DataResult.Success).data
                // 业务统一处理
                if (baseRsp.status == "SUCCESS") {
                    _complete.value = true;
                }

                if (baseRsp.status != "SUCCESS" && baseRsp.status != "LOGIN") {
                    var msg = baseRsp.msg;
                    ToastUtils.showShort(msg ?: "Error Message is Null");
                }
                if (baseRsp.status == "LOGIN") {
                    // token 失效 跳去登录页面
                    Configs.setToken("");
                    ARouter.getInstance()
                        .build("/app/home")
                        .withAction("login")
                        .navigation()
                }

            }
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message);
            }
        }
    }
}
