/*
 * Copies the url extra from the launching intent into WebViewActivity.webUrl when ARouter
 * injection runs.
 */
package com.xx.thy.user.ui.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
open class `WebViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: WebViewActivity = target as WebViewActivity
     // If the extras are absent or hold no url, webUrl keeps its current value, so a missing extra
     // leaves the field unchanged.
     activity.webUrl = (activity. intent.extras?.getString("url", activity.webUrl) ?: activity.webUrl)
    }
}
