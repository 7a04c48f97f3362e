package com.xx.thy.repair.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name of the target plus "$$ARouter$$Autowired"
public class `RepairInfoActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a RepairInfoActivity.
        val substitute = target as RepairInfoActivity
        // With no "id" extra, the current value (0 by default) is kept.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }
}
