/*
 * Loads home data, uploads image files and submits a completion record, publishing results through
 * LiveData. Every request runs inside serverAwait and is unwrapped from a DataResult. A successful
 * response is branched on its status: SUCCESS publishes data, LOGIN clears Configs.token and
 * routes to "/app/home" with a login action, and any other status is shown as a toast. updateImage
 * feeds complete: the uploaded source URLs are joined into one string and passed on, and a
 * successful completion emits the first item to data2.
 */
package com.xx.thy.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.dao.Complete
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.common.utils.LogeUtils
import com.xx.thy.home.net.HomeAppBean
import com.xx.thy.home.net.ImageAppDto
import com.xx.thy.home.net.MainService
import com.xx.thy.service.network.KeyValueAppDto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MainViewModel(private val service: MainService) : BaseViewModel() {
    /**
     * Written only when the index response status is SUCCESS, so observers keep the previous value
     * on any other outcome.
     */
    private val _data = MutableLiveData<HomeAppBean>()
    val data : LiveData<HomeAppBean> = _data

    /**
     * Holds the item whose completion was accepted by the server.
     */
    private val _data2 = MutableLiveData<Complete>()
    val data2 : LiveData<Complete> = _data2

    fun getList() {

        serverAwait {
            val result = service.index().serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    _data.value = data.data as HomeAppBean
                }
                // The three status checks are mutually exclusive, so exactly one branch runs for a
                // successful transport result.
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    LogeUtils.e(data.msg ?: "Error Message is Null")
                    ToastUtils.showShort("${data.msg ?: "Error Message is Null"}")
                }
                if (data.status == "LOGIN") {
                    // The token is cleared before navigating, so the login action starts without
                    // the old credentials.
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            // A transport error is only printed, with no toast or LiveData update.
            if(result is DataResult.Error){
                println(result.exception.message)
            }
        }

    }

    /**
     * Paths that do not exist are skipped; if none exist, no upload is sent and complete is never
     * called.
     */
    fun updateImage(images: List<String>, item: List<Complete>) {
        var multipartBodys = ArrayList<MultipartBody.Part>()
        images.forEach {
            File(it).run {
                if (exists()) {
                    //设置请求文件及类型
                    var requestBody = asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    //设置文件名称
                    val split = name.split(".")
                    // The upload name is the current millis plus the original extension, so at
                    // time 123 "a.jpg" becomes "123.jpg" and "scan" becomes "123.png".
                    val sim = System.currentTimeMillis().toString() + (if (split.size > 1) "." + split[split.size - 1] else ".png")
                    //创建表单文件部分
                    var body = createFormData("files", sim, requestBody)
                    multipartBodys.add(body)
                }
            }
        }
        if (multipartBodys.isNotEmpty()) {
            serverAwait {
                val result = service.imageUploads(multipartBodys).serverData()
                if (result.succeeded) {
                    val data = (result as DataResult.Success).data
                    if (data.status == "SUCCESS") {
                        // With two results whose sourceUrl values are "u1" and "u2", this gives
                        // "u1,u2"; null data gives null.
                        val joinToString =
                            (data.data as List<KeyValueAppDto<String, ImageAppDto>>?)?.joinToString(
                                ","
                            ) { it.value.sourceUrl }
                        // Runs a second serverAwait request from inside this one, chaining
                        // completion after the upload.
                        complete(joinToString, item)
                    }
                    if (data.status != "SUCCESS" && data.status != "LOGIN") {
                        ToastUtils.showShort("${data.msg ?: "Error Message is Null"}")
                    }
                    if (data.status == "LOGIN") {
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home").withAction("login").navigation()
                    }
                }
                if(result is DataResult.Error){
                    LogeUtils.e(result.exception.message)
                    println(result.exception.message)
                }
            }
        }
    }

    /**
     * Only item[0] is sent, so item must be non-empty, and its id, code and remark, as well as s,
     * must be non-null or the !! operators throw before any request is made.
     */
    fun complete(s: String?, item: List<Complete>) {
        serverAwait {
            val result = service.complete(
                item[0].id!!,
                item[0].code!!,
                item[0].qualified,
                item[0].remark!!,
                s!!,
                item[0].completeTime
            )
                .serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    // Emits the same item that was submitted, not data returned by the server.
                    _data2.value = item[0]
                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    LogeUtils.e(data.status + (data.msg ?: "Error Message is Null"))
                    ToastUtils.showShort("${data.msg ?: "Error Message is Null"}")
                }
                if (data.status == "LOGIN") {
                    Configs.token = ""
                    ARouter.getInstance().build("/app/home").withAction("login").navigation()
                }
            }
            if(result is DataResult.Error){
                println(result.exception.message)
            }
        }
    }
}
