/*
 * Loads repair orders page by page for a status filter and claims single orders through
 * RepairService, publishing results as LiveData. getData keeps pageNo and totalPage between calls,
 * so a flush call restarts at page one and later calls move forward until the reply's page count
 * is passed. Both requests handle replies the same way: SUCCESS publishes data, LOGIN clears the
 * token and opens the login action on the home route, any other status toasts the server message,
 * and an error result toasts a generic text.
 */
package com.xx.thy.repair.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.repair.net.RepairService
import com.xx.thy.service.network.RepairAppDto

class RepairViewModel(private val service: RepairService): BaseViewModel() {

    private val _listData = MutableLiveData<List<RepairAppDto>>()
    val listData: LiveData<List<RepairAppDto>> = _listData
    /**
     * Last page requested; zero only before the first request or right after a flush.
     */
    private var pageNo = 0
    /**
     * Status filter sent with every list request; pageNo is not reset when it changes, so a change
     * should be followed by getData(true).
     */
    var type: String = "WAIT_CLAIM"

    fun getData(flush : Boolean){
        serverAwait {
            // Example: a flush sets pageNo to 0 and totalPage to 1, so this call asks for page 1;
            // if that reply gives totalPage 3, later calls fetch pages 2 and 3 and the fourth
            // posts an empty list.
            if (flush) {
                pageNo = 0
                totalPage = 1
            }
            pageNo += 1
            // Past the last page: clear the list and stop loading
            if (pageNo > totalPage) {
                _listData.value = emptyList()
                ToastUtils.showShort("全部加载完成")
                return@serverAwait
            }
            val result = service.repairList(pageNo, status = type).serverData()
            if (result.succeeded){
                (result as DataResult.Success).data.let {
                    if (it.status == "SUCCESS") {
                        // Each page replaces the published list rather than being appended, so
                        // observers must collect pages themselves.
                        _listData.value = it.data?.list ?: emptyList()
                        // A reply without a page count keeps the previous total.
                        totalPage = it.data?.totalPage ?: totalPage
                    }
                    if (it.status != "SUCCESS" && it.status != "LOGIN") {
                        ToastUtils.showShort(it.msg ?: "Error Message is Null")
                    }
                    if (it.status == "LOGIN"){
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home")
                            .withAction("login")
                            .navigation()
                    }
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }

    private val _claim : MutableLiveData<Int> = MutableLiveData<Int>()
    val claim : LiveData<Int> = _claim

    fun repairClaim(position: Int,id : Int){
        serverAwait {
            val result = service.repairClaim(
                id).serverData()
            if (result.succeeded){
                (result as DataResult.Success).data.let {
                    if (it.status == "SUCCESS") {
                        // Publishes the caller's list position, not the id, so the observer can
                        // update that row.
                        _claim.value = position
                    }
                    if (it.status != "SUCCESS" && it.status != "LOGIN") {
                        ToastUtils.showShort(it.msg ?: "Error Message is Null")
                    }
                    if (it.status == "LOGIN"){
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home")
                            .withAction("login")
                            .navigation()
                    }
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }

    /**
     * The page count of the last reply; a call past it posts an empty list.
     */
    private var totalPage = 1
}
