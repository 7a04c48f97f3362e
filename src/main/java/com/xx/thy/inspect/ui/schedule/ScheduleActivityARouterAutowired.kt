/*
 * Copies the "id" int extra from a ScheduleActivity's launching intent into its id field, keeping
 * the current value when the extra is absent; ARouter's inject call on the activity reaches this
 * class.
 */
package com.xx.thy.inspect.ui.schedule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入：从 Intent 中读取 "id"
 */
class `ScheduleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target that is not a ScheduleActivity fails this cast, and a null target fails the !!.
        val substitute = target as ScheduleActivity?
        substitute!!.id = substitute!!.intent.getIntExtra("id", substitute.id)

    }
}
