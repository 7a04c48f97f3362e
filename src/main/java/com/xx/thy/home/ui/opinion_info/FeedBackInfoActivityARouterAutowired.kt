/*
 * Copies the "item" string extra from the activity's intent into its json field, and keeps the
 * field's current value when that extra or the extras bundle is missing.
 */
package com.xx.thy.home.ui.opinion_info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the activity's class name plus "$$ARouter$$Autowired"
class `FeedBackInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is passed any other type.
        val substitute = target as FeedBackInfoActivity
        substitute.json = substitute.intent.extras?.getString("item", substitute.json) ?: substitute.json
    }

}
