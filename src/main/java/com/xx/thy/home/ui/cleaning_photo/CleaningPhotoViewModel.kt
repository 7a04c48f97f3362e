/*
 * Uploads local photo files and submits a cleaning record built from the uploaded photo
 * references. updateImage turns an existing file into a multipart part and sends it through
 * service.imageUpload inside serverAwait. On SUCCESS it publishes the local path and the returned
 * url through imagepath. getSubmit checks mutableList and type, joins the list with commas and
 * sends it with id to cleanResult, publishing the response data as text through success. Callers
 * must fill mutableList, id and type before calling getSubmit.
 */
package com.xx.thy.home.ui.cleaning_photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.common.network.Configs
import com.xx.thy.common.network.model.DataResult
import com.xx.thy.common.network.model.succeeded
import com.xx.thy.common.network.support.serverData
import com.xx.thy.common.utils.LogeUtils
import com.xx.thy.home.net.ImageAppDto
import com.xx.thy.home.net.MainService

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CleaningPhotoViewModel (private val service: MainService) : BaseViewModel() {

    /**
     * Joined into one comma-separated string by getSubmit; an empty list stops the submission with
     * a toast.
     */
    var mutableList = mutableListOf<String>()
    var id  = 0
    /**
     * A blank value, including whitespace only, blocks getSubmit.
     */
    var type = ""





    //网络请求状态
    private val _success = MutableLiveData<String?>()
    val success : LiveData<String?> = _success

    private val _imagepath = MutableLiveData<Map<String, String>>()
    val imagepath : LiveData<Map<String, String>> = _imagepath

    /**
     * The same instance is posted on every upload, so later uploads overwrite the "local" and
     * "path" entries that observers already hold.
     */
    var map = HashMap<String,String>()

    /**
     * 上传照片
     */
    fun updateImage(image:String) {
        val file = File(image)
        if (file.exists()){
            val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Splits on a literal dot, so "a.b.jpg" gives "jpg" as its last piece.
            val split = file.name.split("\\.".toRegex())
            val millis = System.currentTimeMillis().toString()
            // The sent name is the current millis plus the original extension, for example
            // "<millis>.jpeg"; a name with no dot gets ".png".
            val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", millis+if (split.size > 1) "." + split[split.size-1] else ".png", requestBody)
            serverAwait({
                val result = service.imageUpload(part).serverData()
                if (result.succeeded) {
                    val data = (result as DataResult.Success).data
                    if (data.status == "SUCCESS") {
                        val appDto = data.data as ImageAppDto?
                        map.put("local",image)
                        map.put("path",appDto!!.url)
                        _imagepath.value = map
                    }
                    // Any status other than SUCCESS or LOGIN shows the server message, or fallback
                    // text when it is null.
                    if (data.status != "SUCCESS" && data.status != "LOGIN") {
                        val msg = data.msg
                        ToastUtils.showShort(msg ?: "Error Message is Null")
                    }
                    if (data.status == "LOGIN"){
                        // The token is cleared before the home route is opened with the "login"
                        // action.
                        Configs.token = ""
                        ARouter.getInstance().build("/app/home")
                            .withAction("login")
                            .navigation()
                    }
                }
                // Transport errors here are only logged, with no toast.
                if (result is DataResult.Error) {
                    LogeUtils.e(result.exception.message)
                    println(result.exception.message)
                }
            })
        }
    }

    fun getSubmit(){
        if(mutableList.size == 0){
            ToastUtils.showShort("请拍摄现场照片")
            return
        }

        if(type.isBlank()){
            ToastUtils.showShort("请选择清洁项目")
            return
        }

        var images = ""

        for (s in mutableList) {
            // Each entry gets a leading comma that substring(1) drops later, so ["a","b"] becomes
            // ",a,b" and then "a,b"; the size check ensures there is a comma to drop.
            images += ","+s
        }




        serverAwait({
            val result = service.cleanResult(id,type,images.substring(1)).serverData()
            if (result.succeeded) {
                val data = (result as DataResult.Success).data
                if (data.status == "SUCCESS") {
                    val data1 = data.data
                    // Null response data posts null to success.
                    _success.value = data1?.toString()
                }
                if (data.status != "SUCCESS" && data.status != "LOGIN") {
                    val msg = data.msg
                    ToastUtils.showShort(msg ?: "Error Message is Null")
                }
            }
            if (result is DataResult.Error) {
                ToastUtils.showShort("出错了")
                println(result.exception.message)
            }
        })

    }




}
