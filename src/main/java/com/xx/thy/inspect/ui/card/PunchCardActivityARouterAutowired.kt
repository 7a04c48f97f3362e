/*
 * Injector for PunchCardActivity. It fetches the serialization service, casts the target and
 * copies the "id" int extra into id.
 */
package com.xx.thy.inspect.ui.card

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class name
class `PunchCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java
            )
        val substitute: PunchCardActivity = target as PunchCardActivity
        // Passing the current id as the default keeps its value when the extra is missing.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }
}
