/*
 * Handles JPush callbacks, but only a tapped notification and an arriving one do any work. Both
 * parse the notification's extras string as a NotificationDto when it is wrapped in braces. A tap
 * is routed through NotificationLinkUtil. An arrival is only posted on the LiveEventBus "Receiver"
 * channel, and only for two goType values. Exceptions are caught and printed so a malformed
 * payload stays inside the callback, and the remaining callbacks are empty.
 */
package com.xx.thy.comtool.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.service.network.NotificationDto
import com.xx.thy.service.utils.NotificationLinkUtil

class PushMessageReceiver : JPushMessageReceiver() {
    /**
     * 接收自定义消息
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {

    }

    /**
     * 点击通知栏
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage) {
        try {
            val extra = notificationMessage.notificationExtras
            if (!TextUtils.isEmpty(extra)) {
                // The brace check stops Gson from being handed something that cannot be a JSON
                // object, so a plain-text extra is ignored.
                if (extra.startsWith("{") && extra.endsWith("}")) {
                    val notificationDto: NotificationDto = GsonUtils.getGson().fromJson(extra, NotificationDto::class.java)
                    NotificationLinkUtil.notificationJump(notificationDto)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 默认通知栏弹出
     */
    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        try {
            // A null message makes the !! throw NullPointerException, which the catch below
            // absorbs.
            val extra = notificationMessage!!.notificationExtras
            if (!TextUtils.isEmpty(extra)) {
                if (extra.startsWith("{") && extra.endsWith("}")) {
                    val notificationDto: NotificationDto = GsonUtils.getGson().fromJson(extra, NotificationDto::class.java)
                    // Both recognised types post the same go value on the same channel, so a
                    // subscriber cannot tell them apart by channel, and any other goType,
                    // including null, posts nothing.
                    if (notificationDto.goType == "PATROL_INFO") {
                        //巡检任务
                        LiveEventBus.get<String>("Receiver").post(notificationDto.go)
                    } else if (notificationDto.goType == "WY_REPAIR_VERIFY_WAIT") {
                        //物业派单提示
                        LiveEventBus.get<String>("Receiver").post(notificationDto.go)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 弹窗通知删除
     */
    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage?) {
    }

    /**
     * 多方式点击
     */
    override fun onMultiActionClicked(context: Context?, intent: Intent?) {

    }

    /**
     * 连接状态回调
     */
    override fun onConnected(context: Context?, b: Boolean) {

    }

    /**
     * cmd消息回调
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {

    }

}
