/*
 * Loads a paged cleaning list for one status and publishes the accumulated rows through listData.
 * getData runs inside serverAwait and keeps pageNo and totalPage across calls, so load-more
 * requests the following page. It handles a successful response by its status: rows on SUCCESS, a
 * forced login on LOGIN, and a toast for any other status.
 */
package com.xx.thy.home.ui.cleaning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.CleaningDto
import com.xx.thy.home.net.MainService
import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.Paginable

class CleaningViewModel(private val service: MainService) :
    BaseViewModel() {

    private val _listData = MutableLiveData<List<CleaningDto>>()
    val listData: LiveData<List<CleaningDto>> = _listData

    /**
     * Last page requested; 0 means nothing has been loaded yet.
     */
    private var pageNo = 0

    /**
     * Starts at 1 so the first request passes the page check before the server reports the real
     * count.
     */
    private var totalPage = 1

    /**
     * Set by the fragment before loading; a blank value makes cleanList be called without a
     * status.
     */
    var status = ""

    fun getData(flush: Boolean) {
        serverAwait {
            with(service) {
                // On flush, pageNo resets to 0, the increment below makes it 1, and totalPage 1
                // lets page 1 through.
                if (flush) {
                    pageNo = 0
                    totalPage = 1
                }
                // Incremented before the bound check. With totalPage 3, a fourth load-more sets
                // pageNo to 4, shows the all-loaded toast and returns without a request, and
                // pageNo keeps growing on later attempts until a flush.
                pageNo++

                if(pageNo>totalPage){
                    ToastUtils.showShort("全部加载完成")
                    return@with
                }
                serverData(
                    if(status.isNotBlank()){
                        cleanList(pageNo,status = status)
                    }else{
                        cleanList(pageNo)
                    }
                ).let { result ->
                    if (result.succeeded) {
                        val data = (result as DataResult.Success<BaseRsp<Paginable<CleaningDto>>>).data

                        if (data.status == "SUCCESS") {
                            val paginable = data.data
                            // The first page replaces the list, later pages are appended. Both
                            // data and list must be non-null, or !! throws.
                            totalPage = paginable!!.totalPage
                            _listData.value = if (pageNo == 1) paginable.list!! else _listData.value!! + paginable.list!!
                        }
                        // Any other status shows the server message, or a fixed fallback when the
                        // message is null.
                        if(data.status != "SUCCESS" && data.status != "LOGIN"){
                            ToastUtils.showShort(data.msg?:"Error Message is Null")
                        }
                        if (data.status == "LOGIN") {
                            // 清空Token并跳转登录
                            Configs.setToken("")
                            // Opens the app's home route through the router with a login action;
                            // listData is left unchanged.
                            ARouter.getInstance().build("/app/home").withAction("login").navigation()
                        }
                    }
                    // Error results show a generic toast, and the exception message goes only to
                    // standard output.
                    if(result is DataResult.Error){
                        ToastUtils.showShort("出错了")
                        println(result.exception.message)
                    }
                }
            }
        }
    }

}
