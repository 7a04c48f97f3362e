/*
 * Fetches the phone book from the repair service and publishes it through a LiveData that screens
 * can observe. loadData runs the request inside serverAwait. A successful response with status
 * "SUCCESS" replaces data. Any other status except "LOGIN" shows the server message as a short
 * toast. A transport error shows a toast and prints the exception message.
 */
package com.xx.thy.repair.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.repair.net.RepairService

class ContactsModel(
    private val service: RepairService
) : BaseViewModel() {
    private val _data = MutableLiveData<List<PhoneBookDto>>()
    val data: LiveData<List<PhoneBookDto>> = _data

    fun loadData() {
        serverAwait {
            val result = service.phoneBook().serverData()
            if (result.succeeded) {
                val res = (result as DataResult.Success).data
                if (res.status == "SUCCESS") {
                    _data.value = res.data
                }
                // A "LOGIN" status neither updates the list nor shows a toast. A null server
                // message falls back to a fixed text.
                if (res.status != "SUCCESS" && res.status != "LOGIN") {
                    ToastUtils.showShort(res.msg ?: "Error Message is Null")
                }
            }

            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }
    }
}
