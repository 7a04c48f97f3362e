/*
 * Loads one cleaning order by id through MainService inside serverAwait and publishes it on
 * listData, which the activity observes. The server's status string decides whether to publish the
 * data, show the server message, or clear the token and route to login.
 */
package com.xx.thy.home.ui.cleaning_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.CleaningInfoDto
import com.xx.thy.home.net.MainService

class CleaningInfoViewModel(private val service: MainService) : BaseViewModel() {

    var _id = 0

    private val _listData = MutableLiveData<CleaningInfoDto>()
    val listData: LiveData<CleaningInfoDto> = _listData
    fun getData(id: Int) {
        serverAwait {
            _id = id
            val result = service.cleanInfo(id).serverData()

            if (result.succeeded) {
                val data = (result as DataResult.Success).data

                if (data.status == "SUCCESS") {
                    val dto = data.data
                    _listData.value = dto
                }
                // Any status other than SUCCESS or LOGIN shows the server message, or a fixed text
                // when msg is null.
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    com.blankj.utilcode.util.ToastUtils.showShort(data.msg ?: "Error Message is Null")
                }
                // A LOGIN status empties the stored token and opens the home route with the login
                // action. In that case listData is left unchanged.
                if(data.status == "LOGIN"){
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }

            // A failed request shows a fixed toast, prints the exception message, and leaves
            // listData untouched.
            if (result is DataResult.Error) {
                com.blankj.utilcode.util.ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        }

    }
}
