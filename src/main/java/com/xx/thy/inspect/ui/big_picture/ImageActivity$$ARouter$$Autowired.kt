/*
 * Copies the images and position intent extras into an ImageActivity, which triggers this through
 * ARouter.getInstance().inject(this).
 */
package com.xx.thy.inspect.ui.big_picture

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ImageActivity
        // A missing extra, or absent extras for images, leaves the field at its current value.
        substitute.images = substitute.intent.extras?.getString("images", substitute.images) ?: substitute.images
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    }

}
