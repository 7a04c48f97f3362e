/*
 * Trampoline activity opened by a notification tap. It takes the payload from the intent's data
 * URI or else the JMessageExtra extra, parses it as HWNotificationDto, routes with
 * NotificationLinkUtil, reports the open to JPush, then closes.
 */
package com.xx.thy.comtool.push

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.GsonUtils
import com.xx.thy.service.network.HWNotificationDto
import com.xx.thy.service.utils.NotificationLinkUtil

/**
 * description：华为的点击界面
 */
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOpenClick()
    }

    private fun handleOpenClick() {
        try {
            var data: String? = ""
            // The data URI wins, and the extra is read only when no URI is present.
            if (intent.data != null) {
                data = intent.data.toString()//华为的数据
            } else if (intent.extras != null) {
                data = intent.extras!!.getString("JMessageExtra")//极光的数据
            }
            if (!TextUtils.isEmpty(data)) {
                // Only text wrapped in braces is parsed, and any other payload is skipped without
                // routing or reporting.
                if (data!!.startsWith("{") && data.endsWith("}")) {
                    val hwNotificationDto: HWNotificationDto = GsonUtils.getGson()
                            .fromJson(data, HWNotificationDto::class.java)
                    NotificationLinkUtil.notificationJump(hwNotificationDto.n_extras)
                    JPushInterface.reportNotificationOpened(this, hwNotificationDto.msg_id, hwNotificationDto.rom_type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after a parse failure so the activity never stays on screen.
            finish()
        }
    }
}
