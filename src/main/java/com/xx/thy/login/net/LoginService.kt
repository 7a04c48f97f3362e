/*
 * Declares the form-encoded POST calls for sending a code, logging in and resetting a password.
 * Each returns a Call wrapping BaseRsp, typed with LoginAppDto for login and Any for the other
 * two.
 */
package com.xx.thy.login.net

import com.xx.thy.service.network.BaseRsp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("send/vcode.app")
    fun sendVCode(@Field("telphone")
                  telphone:String):Call<BaseRsp<Any>>

    @FormUrlEncoded
    @POST("user/login.app")
    fun userLogin(
        @Field("telphone")
        telphone: String,
        @Field("password")
        password: String,
        @Field("deviceToken")
        deviceToken: String,
        @Field("OS-Versio")
        osVersion: String,
        @Field("APP-Version")
        appVersion: String,
        @Field("Client-Type")
        clientType: String = "Android",
    ): Call<BaseRsp<LoginAppDto>>

    @FormUrlEncoded
    @POST("user/reset/password.app")
    fun userResetPassword(
        @Field("telphone") telphone: String,
        @Field("vcode") vcode: String,
        @Field("password") password: String
    ): Call<BaseRsp<Any>>
}
