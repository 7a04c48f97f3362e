/*
 * Copies intent extras onto CleaningPhotoActivity: the int "id" and the strings "room" and "item".
 * Each field keeps its current value when its extra is missing, and the string fields also keep
 * theirs when the intent has no extras at all.
 */
package com.xx.thy.home.ui.cleaning_photo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `CleaningPhotoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CleaningPhotoActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
        substitute.room =
            if (substitute.intent.extras == null) substitute.room else substitute.intent.extras!!.getString(
                "room",
                substitute.room)

        // The "item" extra is stored in the json field.
        substitute.json =
            if (substitute.intent.extras == null) substitute.json else substitute.intent.extras!!.getString(
                "item",
                substitute.json)
    }
}
