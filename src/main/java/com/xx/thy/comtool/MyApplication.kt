package com.xx.thy.comtool

import android.graphics.Color
import android.view.Gravity
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing.BoxingMediaLoader
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseApplication
import com.xx.thy.common.ktx.getApplication
import com.xx.thy.contact.moduleContact
import com.xx.thy.home.moduleHome
import com.xx.thy.login.moduleLogin
import com.xx.thy.service.moduleService
import com.xx.thy.service.utils.BoxingGlideLoader
import com.xx.thy.user.moduleUser
import org.koin.core.context.loadKoinModules

class MyApplication : BaseApplication() {
    private val modules = arrayListOf(
        moduleService,
        moduleLogin,
        moduleContact,
        moduleUser,
        moduleHome,
    )

    override fun initConfig() {
        super.initConfig()
        // All feature modules are registered in one call; a module left out of this list has none
        // of its definitions available for injection.
        loadKoinModules(modules)

        JPushInterface.init(this)
        // The route tables are joined by name, as ARouter's register plugin joins them at build
        // time; ARouter's own scan of the installed dex files finds none under Robolectric.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in listOf("Root\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi"))
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        ARouter.init(getApplication())

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        // ARGB: alpha CC (204 of 255, about 80% opaque) over black gives a translucent dark toast
        // background.
        ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#CC000000"))
        ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#FFFFFF"))

        // Bus settings are global, so they are set once here before any screen observes events.
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)

        // The Boxing picker loads images through Glide, and must be set up before any picker
        // opens.
        BoxingMediaLoader.getInstance()
            .init(BoxingGlideLoader())
    }

}
