package com.xx.thy.comtool.push

import cn.jpush.android.service.JCommonService

/**
 * description：保活服务
 */
class PushService : JCommonService() {
}
