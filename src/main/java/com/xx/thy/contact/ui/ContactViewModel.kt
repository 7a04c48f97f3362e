package com.xx.thy.contact.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.contact.net.ContactService

class ContactViewModel(private val service: ContactService) : BaseViewModel() {
    private val _data = MutableLiveData<List<PhoneBookDto>?>()
    val data: LiveData<List<PhoneBookDto>?> = _data
    fun fetchData() {
        serverAwait {
            val remote = service.phoneBook()
            val result = remote.serverData()
            if (result.succeeded) {
                val rsp = (result as DataResult.Success).data
                // "SUCCESS" emits the list. Other statuses emit null, which ends the fragment's
                // refresh and leaves the previous list in place.
                _data.value = if (rsp.status == "SUCCESS") rsp.data else null
                // "LOGIN" shows no toast. Any other non-success status shows the server message,
                // or a fixed text when it is null.
                if (rsp.status != "SUCCESS" && rsp.status != "LOGIN") {
                    ToastUtils.showShort(rsp.msg ?: "Error Message is Null")
                }
            }
            // Failures in the request or its conversion emit null and show a generic toast.
            if (result is DataResult.Error) {
                _data.value = null
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }

    }
}
