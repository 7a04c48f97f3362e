/*
 * Sends a repair-completion report for a given id, optionally after uploading local image files,
 * and exposes the outcome through complete. updateImage turns existing files into multipart parts,
 * uploads them, joins the returned URLs with commas and hands them to repairComplete.
 * repairComplete posts the id, the remark held in obRemark, the image list and the item JSON. Both
 * server calls branch the same way on the response status (SUCCESS, LOGIN or anything else), with
 * a separate branch for a DataResult.Error.
 */
package com.xx.thy.repair.ui.complete

import androidx.databinding.ObservableField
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CompleteViewModel(private val service:RepairService) :BaseViewModel() {
     /**
      * Starts false and is only set to true, after a SUCCESS response in repairComplete, so
      * observers can use it as the completion signal.
      */
     private val _complete = MutableLiveData(false)
    val complete:LiveData<Boolean> = _complete
     /**
      * Bound remark text; it is read when repairComplete runs, so edits made after the call are
      * not sent.
      */
     val obRemark = ObservableField<String>()



    /**
     * images and json default to null, so the report can be sent without photos or item data.
     */
    fun repairComplete(id:Int,images: String ?= null,json: String ?= null){
        serverAwait {
            val repairComplete = service.repairComplete(
                id = id,
                text = obRemark.get(),
                images = images,
                itemJson = json
            )
            val result =repairComplete.serverData()

            if(result.succeeded){
                // The cast relies on succeeded holding only for a DataResult.Success.
                with(result as DataResult.Success) {
                    if(this.data.status == "SUCCESS"){
                        val msg = this.data.msg
                        if(msg == null){
                            ToastUtils.showShort("Success Message is Null" )
                        }else{
                            ToastUtils.showShort(msg )
                        }
                        _complete.value = true
                    }

                    // Any status other than SUCCESS or LOGIN is only shown to the user, and
                    // complete stays false.
                    if(this.data.status != "SUCCESS" && this.data.status != "LOGIN"){
                        val msg = this.data.msg
                        if(msg == null){
                            ToastUtils.showShort("Error Message is Null" )
                        }else{
                            ToastUtils.showShort(msg )
                        }
                    }
                    // LOGIN clears the stored token and routes to /app/home with the login action,
                    // so the user has to sign in again.
                    if(this.data.status == "LOGIN"){
                        Configs.setToken("")
                        ARouter.getInstance()
                            .build("/app/home")
                            .withAction("login")
                            .navigation()
                    }
                }
            }
            // Failures that arrive as DataResult.Error show a fixed toast, and the exception
            // message goes to standard output.
            if(result is DataResult.Error){
                ToastUtils.showShort("出错了" )
                println(result.exception.message)
            }
        }
    }

    /**
     * Only paths whose file exists become upload parts; other paths are skipped without notice.
     */
    fun updateImage(images: MutableList<String>,json: String?=null,id: Int) {
        val list = mutableListOf<MultipartBody.Part>()
        images.forEach{
            val file = File(it)
            if(file.exists()){
                val requestFile =file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                // The upload name is the current time in milliseconds plus the original extension.
                // For example, photo.jpg at time 1234 gives 1234.jpg, while a name with no dot,
                // such as photo, gets .png.
                val imageName ="${System.currentTimeMillis()}${
                    file.name.split(".").run {
                        if(size > 1 ){
                            ".${last()}"
                        }else{
                            ".png"
                        }
                    }
                }"
                list.add(MultipartBody.Part.createFormData("files", imageName, requestFile))
            }
        }
        // When no listed file exists, nothing is uploaded and repairComplete is not called.
        if(list.isNotEmpty()){
            serverAwait {
                //上传图片
                val imagesCall = service.imageUploads(list)
                val images = imagesCall.serverData()

                if(images.succeeded){
                    with(images as DataResult.Success) {
                        if(this.data.status == "SUCCESS"){
                            val data = this.data.data
                            // The uploaded URLs become one comma-separated string, so a.png and
                            // b.png give a.png,b.png, and a null data list sends no images.
                            // repairComplete then starts its own serverAwait.
                            repairComplete(id,if(data == null) null else data.joinToString (",") {
                                it.value.url
                            } ,json)

                        }

                        // A non-success status stops the chain here, so the completion report is
                        // never sent.
                        if(this.data.status != "SUCCESS" && this.data.status != "LOGIN"){
                            val msg = this.data.msg
                            if(msg == null){
                                ToastUtils.showShort("Error Message is Null" )
                            }else{
                                ToastUtils.showShort(msg )
                            }
                        }
                        if(this.data.status == "LOGIN"){
                            Configs.setToken("")
                            ARouter.getInstance()
                                .build("/app/home")
                                .withAction("login")
                                .navigation()
                        }
                    }
                }
                if(images is DataResult.Error){
                    ToastUtils.showShort("出错了" )
                    println(images.exception.message)
                }
            }
        }
    }
}
