/*
 * Loads a paged complaint list filtered by status and sends two per-item actions through
 * MainService, publishing results as LiveData for the screen to observe. Each request runs inside
 * serverAwait, unwraps the DataResult into a BaseRsp and branches on its status text. SUCCESS
 * updates a LiveData. LOGIN clears Configs.token and routes to /app/home with the login action.
 * Any other status toasts the server message, and a DataResult.Error toasts a generic message.
 * pageNo and totalPage carry paging state between getData calls.
 */
package com.xx.thy.home.ui.opinion_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.getSucceeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.ComplainListDto
import com.xx.thy.home.net.MainService
import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.Paginable

class FeedBackInfoViewModel(
    private val service: MainService
) :BaseViewModel(){

    // 初始页码
    private  var pageNo = 0
    // 投诉状态
    var status = "VERIFY_WAIT"

    /**
     * Carries only the latest page's items, not an accumulated list.
     */
    private val _listData = MutableLiveData<List<ComplainListDto>>()
    val listData: LiveData<List<ComplainListDto>> = _listData

    /**
     * Set to true only when getHandle gets SUCCESS; it is never set to false here.
     */
    private val _handle = MutableLiveData<Boolean>()
    val handle:LiveData<Boolean> = _handle

    private val _complete = MutableLiveData<Boolean>()
    val complete:LiveData<Boolean> = _complete

    /**
     * Stays 1 until a response arrives, so page 1 always passes the bound check.
     */
    private var totalPage = 1

    /**
     * Example: with totalPage 3 and page 3 loaded, the next call raises pageNo to 4, which is past
     * 3, so it toasts and sends nothing. pageNo stays past the end, so later calls also stop until
     * flush is true.
     */
    fun getData(flush: Boolean){
        serverAwait {
            if (flush) {
                pageNo = 0
                totalPage = 1
            }
            pageNo++
            if (pageNo > totalPage) {
                ToastUtils.showShort("全部加载完成")
                return@serverAwait
            }
            val call = service.complainList(
                pageNo = pageNo,
                status = status
            )
            val data = serverData(call)
            if (data.getSucceeded()) {
                // This cast relies on getSucceeded being true only for DataResult.Success.
                val body = (data as DataResult.Success).data as BaseRsp<*>
                if (body.status == "SUCCESS") {
                    val result = (body.data as Paginable<ComplainListDto>)
                    // Updated before the list is published so the next call's bound check uses the
                    // server's latest page count.
                    totalPage = result.totalPage
                    _listData.value = result.list!!
                }
                if (body.status != "SUCCESS" && body.status != "LOGIN") {
                    val msg = body.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
                // LOGIN means the session is no longer valid, so the token is dropped before the
                // login route opens.
                if (body.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation();
                }
            }
            if (data is DataResult.Error) {
                ToastUtils.showShort("出错了")
                System.out.println(data.exception.message)
            }
        }
    }

    /**
     * Its result reaches the screen only through the handle LiveData.
     */
    fun getHandle(id:Int){
        serverAwait {
            val call = service.getHandle(
                id = id
            )
            val data = serverData(call)
            if (data.getSucceeded()) {
                val body = (data as DataResult.Success).data as BaseRsp<*>
                if (body.status == "SUCCESS") {
                    _handle.value = true
                }
                if (body.status != "SUCCESS" && body.status != "LOGIN") {
                    val msg = body.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
                if (body.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation();
                }
            }
            if (data is DataResult.Error) {
                ToastUtils.showShort("出错了")
                System.out.println(data.exception.message)
            }
        }
    }

    /**
     * Same status handling as getHandle, but success sets the complete LiveData.
     */
    fun getcomplete(id:Int){
        serverAwait {
            val call = service.complete(
                id = id
            )
            val data = serverData(call)
            if (data.getSucceeded()) {
                val body = (data as DataResult.Success).data as BaseRsp<*>
                if (body.status == "SUCCESS") {
                    _complete.value = true
                }
                if (body.status != "SUCCESS" && body.status != "LOGIN") {
                    val msg = body.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
                if (body.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation();
                }
            }
            if (data is DataResult.Error) {
                ToastUtils.showShort("出错了")
                System.out.println(data.exception.message)
            }
        }
    }
}
