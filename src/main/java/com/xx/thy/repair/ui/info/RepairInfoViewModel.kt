/*
 * Loads one repair record by id, publishes it through data, and posts claims whose server message
 * goes to claim. loadData and repairClaim branch on the reply status the same way: SUCCESS
 * publishes, LOGIN clears Configs.token and routes home with the login action, and any other
 * status toasts the server message. loadData also stores the item name as type. finish and order
 * pass type along with id, so they should run after a successful load.
 */
package com.xx.thy.repair.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.repair.net.RepairInfoAppDto
import com.xx.thy.repair.net.RepairService

class RepairInfoViewModel(private val service: RepairService) : BaseViewModel() {

    private val _data = MutableLiveData<RepairInfoAppDto>()
    val data: LiveData<RepairInfoAppDto> = _data

    private val _claim = MutableLiveData<String>()
    val claim: LiveData<String> = _claim

    /**
     * Must be set before loadData, finish or order run. With the default 0, those calls request or
     * forward id 0.
     */
    var id: Int = 0
    /**
     * Filled only by a SUCCESS reply in loadData. Until then, finish and order forward an empty
     * type.
     */
    private var type: String = ""

    /**
     * A Success reply whose succeeded check fails publishes and shows nothing. The Error branch
     * shows a fixed toast and prints the exception message.
     */
    fun loadData() {
        serverAwait {
            when (val result = service.repairInfo(id).serverData()) {
                is DataResult.Success -> if (result.succeeded) {
                    if (result.data.status == "SUCCESS") {
                        // A null payload sets type to empty and posts null to data, so observers
                        // must handle null.
                        val data1 = result.data.data as RepairInfoAppDto?
                        type=data1?.itemName?:""
                        _data.value = data1
                    }
                    // The three status checks exclude each other, so exactly one runs per reply.
                    // For example, status "FAIL" with a null msg toasts "Error Message is Null".
                    if (result.data.status != "SUCCESS" && result.data.status != "LOGIN") {
                        val msg = result.data.msg ?: "Error Message is Null"
                        ToastUtils.showShort(msg)
                    }
                    if (result.data.status == "LOGIN") {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                }
                is DataResult.Error -> {
                    ToastUtils.showShort("出错了")
                    println(result.exception.message)
                }
                DataResult.Loading -> {}
            }
        }
    }

    fun finish() {
        ARouter.getInstance().build("/repair/complete").withInt("id", id).withString("type", type).navigation()
    }

    /**
     * Same route and extras as finish, differing only by the extra model set to 1.
     */
    fun order() {
        ARouter.getInstance().build("/repair/complete").withInt("id", id).withString("type", type)
            .withInt("model", 1).navigation()
    }

    /**
     * Uses its id parameter, not the id property, so a claim can target any record. On SUCCESS the
     * server message, or a fixed fallback when msg is null, is posted to claim.
     */
    fun repairClaim(id: Int) {
        serverAwait {
            when (val result = service.repairClaim(id).serverData()) {
                is DataResult.Success -> if (result.succeeded) {
                    if (result.data.status == "SUCCESS") {
                        val msg = result.data.msg ?: "Success Message is Null"
                        _claim.value = msg
                    }
                    if (result.data.status != "SUCCESS" && result.data.status != "LOGIN") {
                        val msg = result.data.msg ?: "Error Message is Null"
                        ToastUtils.showShort(msg)
                    }
                    if (result.data.status == "LOGIN") {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                }
                is DataResult.Error -> {
                    ToastUtils.showShort("出错了")
                    println(result.exception.message)
                }
                DataResult.Loading -> {}
            }
        }
    }

}
