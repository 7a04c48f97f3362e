/*
 * Retrofit declarations for the patrol inspection endpoints. Each method returns a Call wrapping a
 * BaseRsp with a typed payload. The task calls cover listing, info, progress, start and
 * completion, and most of them identify a task by id. The card calls list positions, check a
 * scanned code and bind by id.
 */
package com.xx.thy.inspect.net

import com.xx.thy.home.net.Info
import com.xx.thy.service.network.BaseRsp
import com.xx.thy.service.network.Paginable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InspectService {

    /**
     * 巡检任务列表
     */
    @FormUrlEncoded
    @POST("patrol/task/list.app")
    fun patrolList(
        @Field("pageNo") pageNo: Int = 0,
        @Field("pageSize") pageSize: Int = 10,
        @Field("isComplete") isComplete: Boolean = false
    ): Call<BaseRsp<Paginable<Info>>>

    /**
     * 巡检任务信息
     */
    @FormUrlEncoded
    @POST("patrol/task/info.app")
    fun patrolInfo(@Field("id") id: Int): Call<BaseRsp<Info>>

    /**
     * 巡检任务进度
     */
    @FormUrlEncoded
    @POST("patrol/task/progress.app")
    fun patrolProgress(@Field("id") id:Int): Call<BaseRsp<InspectProgress>>

    /**
     * 巡检任务执行
     */
    @FormUrlEncoded
    @POST("patrol/work.app")
    fun patrolWork(@Field("id") id:Int):Call<BaseRsp<Any>>

    /**
     * 巡检任务完成
     */
    @FormUrlEncoded
    @POST("patrol/complete.app")
    fun patrolComplete(@Field("patrolId") patrolId:Int,@Field("itemId") itemId:Int,@Field("isQualified") isQualified:Boolean=true):Call<BaseRsp<Any>>

    /**
     * 绑定卡列表
     */
    @POST("patrol/position/all.app")
    fun bindingCardList():Call<BaseRsp<List<BindingCardList>>>

    /**
     * 绑定卡是否正确
     */
    @FormUrlEncoded
    @POST("patrol/position/check.app")
    fun check(@Field("code") code:String):Call<BaseRsp<String>>
    /**
     * 卡绑定
     */
    @FormUrlEncoded
    @POST("patrol/position/bind.app")
    fun bind(@Field("id") id:Int):Call<BaseRsp<String>>

}
