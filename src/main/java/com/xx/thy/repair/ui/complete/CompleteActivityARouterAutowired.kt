/*
 * Copies the launching intent's "model", "id" and "type" extras into CompleteActivity's @Autowired
 * fields when ARouter injects it. Each field keeps its current value when its key is absent.
 */
package com.xx.thy.repair.ui.complete

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CompleteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CompleteActivity
        target.model = target.intent.getIntExtra("model", target.model)
        val extras = target.intent.extras
        target.id = target.intent.getIntExtra("id", target.id)
        // Type is left unchanged when the intent has no extras bundle, or when "type" is missing
        // or null.
        target.type = if (null == extras) target.type else extras.getString("type") ?: target.type
    }
}
