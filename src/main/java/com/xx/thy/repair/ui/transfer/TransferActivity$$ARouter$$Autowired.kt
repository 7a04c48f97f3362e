package com.xx.thy.repair.ui.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "id" extra into TransferActivity; ARouter finds this class by its name.
 */
class `TransferActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferActivity
    // The current id is the default, so a missing extra keeps 0. The cast throws for any other
    // target type.
    substitute.id = substitute.intent.getIntExtra("id", substitute.id)
  }
}
