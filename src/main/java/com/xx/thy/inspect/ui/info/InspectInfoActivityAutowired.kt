/*
 * Copies routing extras into InspectInfoActivity: inject reads the intent's "id" int extra and
 * keeps the activity's current id as the default when the extra is absent.
 */
package com.xx.thy.inspect.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InspectInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InspectInfoActivity
        substitute.id = substitute.intent.getIntExtra(
            "id",
            substitute.id
        )
    }
}
