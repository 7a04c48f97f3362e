/*
 * Loads pages of inspection records from InspectService and publishes each page through listData.
 * It keeps the paging position in pageNo and totalPage. Replies are split by status: success, a
 * login request, or any other message.
 */
package com.xx.thy.inspect.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.Info
import com.xx.thy.inspect.net.InspectService

class InspectViewModel(private val service: InspectService) : BaseViewModel() {

    private val _listData: MutableLiveData<List<Info>> = MutableLiveData()
    val listData: LiveData<List<Info>> = _listData
    /**
     * Set by the fragment before the first load and sent as isComplete on every request.
     */
    var type = false
    /**
     * pageNo is the last page requested, counting from 1; totalPage comes from the last reply. A
     * load-more past totalPage shows the toast and sends no request.
     */
    private var pageNo = 0
    private var totalPage = 1
    fun getData(flush:Boolean) {
        serverAwait {
            // a refresh starts paging again from the first page
            if(flush){
                pageNo = 0
                totalPage = 1
            }
            // Example: a refresh makes pageNo 1; if that reply gives totalPage 3, later load-mores
            // request pages 2 and 3, and the next one reaches 4 > 3 and stops.
            pageNo ++
            if (pageNo > totalPage) {
                ToastUtils.showShort("全部加载完成")
                return@serverAwait
            }
            val post = service.patrolList(pageNo,isComplete = type)
            val result = serverData(post)
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                // Only a SUCCESS reply updates totalPage and posts the list, which replaces the
                // adapter's rows or is appended to them, depending on the fragment's flush flag.
                if ("SUCCESS" == data.status) {
                    val paginable = data.data
                    totalPage = paginable!!.totalPage
                    _listData.value = paginable!!.list!!
                }
                if ("SUCCESS" != data.status && "LOGIN" != data.status) {
                    ToastUtils.showShort(data.msg ?: "Error Message is Null")
                }
                // A LOGIN status clears the stored token and routes to "/app/home" with the login
                // action.
                if ("LOGIN" == data.status) {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home")
                        .withAction("login").navigation()
                }
            }
            // A failed request shows a short toast and prints the exception message.
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }
}
