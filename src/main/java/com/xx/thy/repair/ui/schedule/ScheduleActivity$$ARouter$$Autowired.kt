/*
 * Copies the "id" intent extra into ScheduleActivity.id for ARouter. A missing extra keeps the
 * field's current value, and a target of any other type fails the cast.
 */
package com.xx.thy.repair.ui.schedule

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScheduleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScheduleActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }
}
