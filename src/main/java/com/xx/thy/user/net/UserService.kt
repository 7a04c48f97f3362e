/*
 * Retrofit endpoints for the user screens. Each method returns a Call that has not started yet,
 * and the caller must enqueue or execute it to get the BaseRsp wrapper. Most endpoints send
 * form-encoded fields, while userMy and userLogout post with no body.
 */
package com.xx.thy.user.net

import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.Paginable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserService {

    @FormUrlEncoded
    @POST("user/update/password.app")
    fun userUpdatePassword(
        @Field("oldPassword") oldPassword: String, @Field("password") password: String
    ): Call<BaseRsp<Any>>


    @FormUrlEncoded
    @POST("feedback.app")
    fun feedback(@Field("text") text: String, @Field("contact") contact: String?): Call<BaseRsp<Any>>

    @FormUrlEncoded
    @POST("message/list.app")
    fun messageList(
        @Field("pageNo") pageNo: Int = 0, @Field("pageSize") pageSize: Int = 10
    ): Call<BaseRsp<Paginable<MessageAppDto>>>

    @FormUrlEncoded
    @POST("message/read.app")
    fun messageRead(@Field("id") id: Int): Call<BaseRsp<Any>>

    @POST("user/my.app")
    fun userMy(): Call<BaseRsp<MyAppDto>>

    @POST("user/logout.app")
    fun userLogout(): Call<BaseRsp<Any>>
}
