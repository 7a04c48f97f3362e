/*
 * Holds the home screen's task list and runs claim and completion actions through MainService,
 * publishing results as LiveData. Each network method runs its call inside serverAwait and unwraps
 * the reply with serverData. It then branches on the reply's status string. SUCCESS updates the
 * matching LiveData. LOGIN clears Configs.token and routes to /app/home with action "login". Any
 * other status shows the server message as a toast. A DataResult.Error shows a generic toast and
 * prints the exception message.
 */
package com.xx.thy.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.home.net.HomeAppDto
import com.xx.thy.home.net.MainService

/**
 * The injected service is shared by all four network methods, and each calls one endpoint.
 */
class HomeViewModel(private val service: MainService) : BaseViewModel() {

    private val _data = MutableLiveData<List<HomeAppDto>>()
    /**
     * _claim, _work and _claim2 carry the list position of the row whose action succeeded, not the
     * server id.
     */
    private val _claim = MutableLiveData<Int>()
    private val _work = MutableLiveData<Int>()
    private val _claim2 = MutableLiveData<Int>()
    val data: LiveData<List<HomeAppDto>> get() = _data
    val claim: LiveData<Int> get() = _claim
    val work: LiveData<Int> get() = _work
    val claim2: LiveData<Int> get() = _claim2

    fun getList() {
        serverAwait {
            // The same three-step status handling below is repeated in every action method.
            val rsp = service.userWaitClaim().serverData()
            if (rsp.succeeded) {
                val data = (rsp as DataResult.Success).data
                // Only SUCCESS replaces the list, so any other status leaves observers with the
                // previous list.
                when (data.status) {
                    "SUCCESS" -> _data.value = data.data
                }
                // SUCCESS and LOGIN are silent here, while every other status toasts msg. For
                // example, a reply with status "FAIL" and msg null shows the fallback text.
                when (data.status) {
                    "SUCCESS", "LOGIN" -> {
                    }
                    else -> {
                        ToastUtils.showShort(data.msg ?: "Error Message is Null")
                    }
                }
                when (data.status) {
                    "LOGIN" -> {
                        // The token is emptied before routing to /app/home with the "login"
                        // action.
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                    else -> {
                    }
                }
            }
            // This check is separate from the succeeded branch, so an Error reply gets only the
            // generic toast and log line.
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message)
            }
        }
    }

    /**
     * This only navigates and makes no network call.
     */
    fun goToRepair() {
        ARouter.getInstance().build("/repair/main").navigation()
    }

    // 立即巡检
    fun goToInspect() {
        ARouter.getInstance().build("/inspect/main").navigation()
    }

    // 维修领取
    fun repairClaim(position: Int, id: Int) {
        serverAwait {
            // The id goes to the server, while position is only echoed back to the UI.
            val rsp = service.repairClaim(id).serverData()
            if (rsp.succeeded) {
                val data = (rsp as DataResult.Success).data
                // After claiming id 42 shown at row 3, claim emits 3 so the observer can update
                // that row.
                when (data.status) {
                    "SUCCESS" -> _claim.value = position
                }
                when (data.status) {
                    "SUCCESS", "LOGIN" -> {
                    }
                    else -> {
                        ToastUtils.showShort(data.msg ?: "Error Message is Null")
                    }
                }
                when (data.status) {
                    "LOGIN" -> {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                    else -> {
                    }
                }
            }
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message)
            }
        }
    }

    // 巡检完工
    fun patrolWork(position: Int, id: Int) {
        serverAwait {
            val rsp = service.patrolWork(id).serverData()
            if (rsp.succeeded) {
                val data = (rsp as DataResult.Success).data
                when (data.status) {
                    "SUCCESS" -> {
                        // work emits the completed row's position only on SUCCESS.
                        _work.value = position
                    }
                }
                when (data.status) {
                    "SUCCESS", "LOGIN" -> {
                    }
                    else -> {
                        ToastUtils.showShort(data.msg ?: "Error Message is Null")
                    }
                }
                when (data.status) {
                    "LOGIN" -> {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                    else -> {
                    }
                }
            }
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message)
            }
        }
    }

    // 巡检领取
    fun patrolClaim(position: Int, id: Int) {
        serverAwait {
            val rsp = service.patrolClaim(id).serverData()
            if (rsp.succeeded) {
                val data = (rsp as DataResult.Success).data
                // claim2 is kept separate from claim, so repair and patrol claims reach different
                // observers.
                when (data.status) {
                    "SUCCESS" -> _claim2.value = position
                }
                when (data.status) {
                    "SUCCESS", "LOGIN" -> {
                    }
                    else -> {
                        ToastUtils.showShort(data.msg ?: "Error Message is Null")
                    }
                }
                when (data.status) {
                    "LOGIN" -> {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                    else -> {
                    }
                }
            }
            // A failed patrol claim leaves claim2 unchanged.
            if (rsp is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(rsp.exception.message)
            }
        }
    }
}
