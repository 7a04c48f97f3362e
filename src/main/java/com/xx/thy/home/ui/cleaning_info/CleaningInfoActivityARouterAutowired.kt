/*
 * Copies the int extra named id from the activity's launching intent into its id field, keeping
 * the field's current value when the extra is absent. ARouter runs this class's inject when the
 * activity calls inject(this).
 */
package com.xx.thy.home.ui.cleaning_info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this class by name when injecting CleaningInfoActivity
class `CleaningInfoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CleaningInfoActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }

}
