/*
 * Opens the page a notification points to: goType picks the route and go carries the record id. An
 * unknown type or an empty id falls back to the home page with action "notice" and position 0.
 */
package com.xx.thy.service.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.service.network.NotificationDto
import com.xx.thy.service.rout.APP_HOME
import com.xx.thy.service.rout.APP_INSPECT_INFO
import com.xx.thy.service.rout.APP_REPAIR_INFO

object NotificationLinkUtil {
  fun notificationJump(dto: NotificationDto?) {
    try {
      dto?.let {
        when (it.goType) {
          "WY_REPAIR_VERIFY_WAIT" -> ARouter.getInstance()
            .build(APP_HOME)
            .withAction("notice")
            .withInt("position", 0)
            .navigation()
          "WY_REPAIR" -> {
            // For example, go = "42" opens repair detail with id 42. A non-numeric go throws
            // NumberFormatException, which is caught below, so no page opens.
            if (dto.go.isNullOrEmpty()) ARouter.getInstance()
              .build(APP_HOME)
              .withAction("notice")
              .withInt("position", 0)
              .navigation() else ARouter.getInstance()
              .build(APP_REPAIR_INFO)
              .withInt("id", Integer.parseInt(dto.go))
              .navigation()
          }
          "PATROL_INFO" -> ARouter.getInstance()
            .build(APP_INSPECT_INFO)
            .withInt("id", Integer.parseInt(dto.go!!))
            .navigation()
          "WY_PATROL" -> {
            // Unlike PATROL_INFO, which forces go to be non-null and has no home fallback, this
            // branch sends an empty go to the home page.
            if (dto.go.isNullOrEmpty()) ARouter.getInstance()
              .build(APP_HOME)
              .withAction("notice")
              .withInt("position", 0)
              .navigation() else ARouter.getInstance()
              .build(APP_INSPECT_INFO)
              .withInt("id", Integer.parseInt(dto.go))
              .navigation()
          }
          else -> ARouter.getInstance()
            .build(APP_HOME)
            .withAction("notice")
            .withInt("position", 0)
            .navigation()
        }
      }
    } catch (e: Exception) {
      // Any parse or navigation error is only printed. A null dto does nothing at all.
      e.printStackTrace()
    }
  }
}
