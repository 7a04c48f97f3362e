/*
 * Declares the app's POST endpoints as a Retrofit interface, so each method only builds a Call
 * that the caller must execute or enqueue. Form-encoded methods send their arguments as fields,
 * the two upload methods send multipart parts, and every reply is typed as a BaseRsp wrapper.
 * Paged list methods default to page 0 with 10 rows. Because complete is overloaded, the argument
 * list picks the complaint endpoint or the patrol item endpoint.
 */
package com.xx.thy.home.net

import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.KeyValueAppDto
import com.xx.thy.service.network.Paginable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MainService {

    /**
     * 投诉列表
     */
    @POST("complain/list.app")
    @FormUrlEncoded
    fun complainList(
        @Field("pageNo") pageNo: Int = 0,
        @Field("pageSize") pageSize: Int = 10,
        @Field("status") status: String
    ): Call<BaseRsp<Paginable<ComplainListDto>>>

    /**
     * 投诉维修
     */
    @POST("complain/handle.app")
    @FormUrlEncoded
    fun getHandle(
        @Field("id") id: Int
    ): Call<BaseRsp<Any>>

    /**
     * 投诉完成
     */
    @POST("complain/complete.app")
    @FormUrlEncoded
    fun complete(
        @Field("id") id: Int
    ): Call<BaseRsp<Any>>

    /**
     * Sends one file part, and the caller builds that part, including its form name.
     */
    @POST("image/upload.app")
    @Multipart
    fun imageUpload(
        @Part file: MultipartBody.Part
    ): Call<BaseRsp<ImageAppDto>>

    /**
     * Sends several parts in one request, and the reply is a list of key-value entries with String
     * keys and ImageAppDto values.
     */
    @POST("image/uploads.app")
    @Multipart
    fun imageUploads(
        @Part files: List<MultipartBody.Part>
    ): Call<BaseRsp<List<KeyValueAppDto<String, ImageAppDto>>>>

    /**
     * 首页
     */
    @POST("index.app")
    fun index(
    ): Call<BaseRsp<HomeAppBean>>


    /**
     * Unlike complainList, status may be null here, and Retrofit leaves null fields out, so the
     * request then carries no status field.
     */
    @POST("clean/list.app")
    @FormUrlEncoded
    fun cleanList(
        @Field("pageNo") pageNo: Int = 0,
        @Field("pageSize") pageSize: Int = 10,
        @Field("status") status: String? = null
    ): Call<BaseRsp<Paginable<CleaningDto>>>

    @POST("clean/info.app")
    @FormUrlEncoded
    fun cleanInfo(
        @Field("id") id: Int
    ): Call<BaseRsp<CleaningInfoDto>>

    /**
     * The images argument is one String field, so several images have to go into a single string
     * built by the caller.
     */
    @POST("clean/set/result.app")
    @FormUrlEncoded
    fun cleanResult(
        @Field("id") id: Int, @Field("type") type: String,
        @Field("images") images: String
    ): Call<BaseRsp<Any>>


    @POST("user/wait/claim.app")
    fun userWaitClaim(

    ): Call<BaseRsp<List<HomeAppDto>>>


    @POST("repair/claim.app")
    @FormUrlEncoded
    fun repairClaim(
        @Field("id") id: Int
    ): Call<BaseRsp<Any>>


    @POST("patrol/claim.app")
    @FormUrlEncoded
    fun patrolClaim(
        @Field("id") id: Int
    ): Call<BaseRsp<Any>>

    @POST("patrol/work.app")
    @FormUrlEncoded
    fun patrolWork(
        @Field("id") id: Int
    ): Call<BaseRsp<Any>>

    @POST("patrol/task/item/complete.app")
    @FormUrlEncoded
    fun complete(
        @Field("id") id: Int,
        @Field("code") code: String,
        @Field("qualified") qualified: Boolean,
        @Field("remark") remark: String,
        @Field("images") images: String,
        @Field("completeTime") completeTime: Long
    ): Call<BaseRsp<Any>>

    @POST("qr/check.app")
    @FormUrlEncoded
    fun scan(
        @Field("code") code: String
    ): Call<BaseRsp<Any>>

}
