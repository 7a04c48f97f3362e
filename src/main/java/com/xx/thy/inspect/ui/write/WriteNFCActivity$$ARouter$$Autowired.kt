/*
 * Copies the "code" and "id" intent extras into a WriteNFCActivity, keeping each field's current
 * value when its extra is absent.
 */
package com.xx.thy.inspect.ui.write

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name when injecting WriteNFCActivity
class `WriteNFCActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as WriteNFCActivity
    // The ?. and ?: cover a missing extras bundle as well as a missing key, so code is never set
    // to null.
    target.code = target.intent.extras?.getString("code", target.code) ?: target.code
    target.id = target.intent.getIntExtra("id", target.id)
  }
}
