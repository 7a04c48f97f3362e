/*
 * Copies the "id", "position" and "qualified" intent extras into ProcessingActivity's @JvmField
 * fields when the activity calls ARouter's inject from initConfig.
 */
package com.xx.thy.inspect.ui.processing

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills ProcessingActivity's fields from its intent extras; ARouter finds this class by its name
class `ProcessingActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProcessingActivity
        // Each current field value is passed as the default, so a missing extra leaves that field
        // unchanged.
        substitute.id = substitute.intent.getIntExtra("id",substitute.id)
        substitute.position = substitute.intent.getIntExtra("position",substitute.position)
        substitute.qualified = substitute.intent.getBooleanExtra("qualified",substitute.qualified)
    }
}
