/*
 * Loads the home screen data, reports scan results, and opens the repair and inspection screens.
 * getList and getScan each call MainService inside serverAwait and branch on the response status.
 * SUCCESS either publishes index data through data or toasts the scan result. LOGIN clears the
 * token and opens /app/home with the "login" action. Any other status toasts the server message,
 * and an Error result toasts a generic message. The navigation methods only open routes and pass
 * no arguments.
 */
package com.xx.thy.home.ui.homefragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.HomeAppBean
import com.xx.thy.home.net.MainService

class HomeViewModel2(private val service: MainService) : BaseViewModel() {

    private val _data = MutableLiveData<HomeAppBean>()
    val data : LiveData<HomeAppBean> = _data

    private val _netWrok = ""
    /**
     * Fixed at the empty string from _netWrok when the object is built; nothing here changes it.
     */
    val netWork : String = _netWrok

    fun getList(){
        serverAwait({
            val result = service.index().serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    // Only SUCCESS updates data, so any other status leaves the last published
                    // value in place.
                    _data.value = data.data
                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    val msg = data.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
                if (data.status == "LOGIN"){
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home")
                        .withAction("login")
                        .navigation()
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        })
    }

    /**
     * The scanned text is passed to service.scan unchanged.
     */
    fun getScan(content:String){
        serverAwait({
            val result = service.scan(content).serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    val data1 = data.data
                    // The string template turns null data into the text "null".
                    ToastUtils.showShort("$data1")
                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    val msg = data.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
                if (data.status == "LOGIN"){
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home")
                        .withAction("login")
                        .navigation()
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        })
    }


    fun getRepair(){
        ARouter.getInstance().build("/repair/main").navigation()
    }
    /**
     * Today, week and month all open the same route with no extras, so the destination cannot tell
     * them apart.
     */
    fun getToday(){
        ARouter.getInstance().build("/inspect/main").navigation()
    }
    fun getWeek(){
        ARouter.getInstance().build("/inspect/main").navigation()
    }
    fun getMonth(){
        ARouter.getInstance().build("/inspect/main").navigation()
    }
}
