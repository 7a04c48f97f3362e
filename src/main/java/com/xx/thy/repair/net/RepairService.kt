/*
 * Declares the Retrofit endpoints for repair work orders (listing, details, claiming, progress,
 * completion, transfer), image upload and the phone book. Each method returns an unexecuted Call
 * whose body is parsed into BaseRsp, so the caller chooses sync or async execution. All are POSTs;
 * most send form-encoded fields.
 */
package com.xx.thy.repair.net

import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.KeyValueAppDto
import com.xx.thy.service.network.Paginable
import com.xx.thy.service.network.ProgressAppDto
import com.xx.thy.service.network.RepairAppDto
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RepairService {

    /**
     * Called with no arguments it sends pageNo 0, pageSize 10 and status VERIFY_WAIT.
     */
    @FormUrlEncoded
    @POST("repair/list.app")
    fun repairList(@Field("pageNo") pageNo: Int = 0,
                   @Field("pageSize") pageSize: Int = 10,
                   @Field("status") status: String = "VERIFY_WAIT"): Call<BaseRsp<Paginable<RepairAppDto>>>


    @FormUrlEncoded
    @POST("repair/info.app")
    fun repairInfo(@Field("id") id: Int): Call<BaseRsp<RepairInfoAppDto>>

    @FormUrlEncoded
    @POST("repair/claim.app")
    fun repairClaim(@Field("id") id: Int): Call<BaseRsp<Any>>


    @FormUrlEncoded
    @POST("repair/progress.app")
    fun repairProgress(@Field("id") id: Int): Call<BaseRsp<List<ProgressAppDto>>>


    @FormUrlEncoded
    @POST("repair/complete.app")
    fun repairComplete(@Field("id") id: Int,
                       @Field("text") text: String? = null,
                       @Field("images") images: String? = null,
                       @Field("itemJson") itemJson: String? = null): Call<BaseRsp<Any>>


    @FormUrlEncoded
    @POST("repair/transfer.app")
    fun transfer(@Field("id") id: Int, @Field("receiveUserId") receiveUserId: Int, @Field("reason") reason: String): Call<BaseRsp<String>>

    /**
     * Sends each part as one multipart section; the result pairs keys with uploaded image URLs.
     */
    @Multipart
    @POST("image/uploads.app")
    fun imageUploads(@Part files: List<MultipartBody.Part>): Call<BaseRsp<List<KeyValueAppDto<String, ImageAppDto>>>>



    /**
     * Takes no parameters, so the POST carries no form fields.
     */
    @POST("phone/book.app")
    fun phoneBook() : Call<BaseRsp<List<PhoneBookDto>>>
}
