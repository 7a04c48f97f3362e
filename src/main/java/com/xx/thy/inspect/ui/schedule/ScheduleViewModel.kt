/*
 * Fetches inspection progress for one id through InspectService inside serverAwait and publishes
 * it on data, which ScheduleActivity observes. A successful call is split by rsp.status: SUCCESS
 * posts the payload, LOGIN clears the token and routes to the home page with the login action, and
 * any other status shows its message as a toast. A DataResult.Error shows a generic toast and
 * prints the exception message.
 */
package com.xx.thy.inspect.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.inspect.net.InspectProgress
import com.xx.thy.inspect.net.InspectService

class ScheduleViewModel(private val service: InspectService) : BaseViewModel() {

    /**
     * Only this class writes _data, and observers get the read-only view below.
     */
    private val _data = MutableLiveData<InspectProgress?>()
    val data = _data as LiveData<InspectProgress?>

    fun getData(id: Int) {
        serverAwait {
            ////调用接口
            val response = service.patrolProgress(id).serverData()
            //判断是否请求成功 status==SUCCESS为成功
            if (response.succeeded) {
                // The succeeded check is what allows this cast to Success.
                val rsp = (response as DataResult.Success).data
                if (rsp.status == "SUCCESS") {
                    // A null payload is posted as it is, and the activity ignores it.
                    val data = rsp.data as InspectProgress?
                    _data.value = data
                }
                // For example, status "FAIL" with a null msg shows the fallback text.
                if (!(rsp.status == "SUCCESS" || rsp.status == "LOGIN")) {
                    val message = rsp.msg
                    ToastUtils.showShort(message ?: "Error Message is Null")
                }

                //判断用户登录信息 LOGIN表示登录失效，需要跳转登录
                if (rsp.status == "LOGIN") {
                    //登录信息过期 删除本地登陆信息 跳转到登录页面
                    Configs.token = ""
                    //回退到首页
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }

            if (response is DataResult.Error) {
                //网络异常
                ToastUtils.showShort("出错了")
                println(response.exception.message)
            }
        }
    }
}
