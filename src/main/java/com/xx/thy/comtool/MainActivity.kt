/*
 * Hosts the app's main screen: three tab pages in a ViewPager2 tied to the bottom navigation bar,
 * built from the fragment factories in fragments. If no token is stored, it sends the user to the
 * login route and closes itself. Later intents that reach this activity are routed in onNewIntent
 * by their action. "login" shows the token-expired dialog, and "notice" switches tab and posts
 * "flush" on the "home" event channel.
 */
package com.xx.thy.comtool

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.network.Configs
import com.xx.thy.common.widget.BnvVp2Mediator
import com.xx.thy.comtool.databinding.ActivityMainBinding
import com.xx.thy.contact.ui.ContactFragment
import com.xx.thy.home.ui.HomeFragment
import com.xx.thy.service.widget.DefaultDialog
import com.xx.thy.user.ui.center.UserFragment

/**
 * APP主界面
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * ViewPager2目录的下标常量
         */
        const val INDEX_HOME = 0 // 首页(默认)
        const val INDEX_CONTACT = 1 // 通讯
        const val INDEX_USER = 2 // 我的
    }

    /**
     * 对话框
     */
    private lateinit var dialog: DefaultDialog

    /**
     * Factories rather than instances, so the adapter builds a new fragment whenever it asks for
     * one. The INDEX keys also serve as page positions.
     */
    private val fragments: Map<Int, () -> Fragment> = mapOf(
        INDEX_HOME to { HomeFragment() },
        INDEX_CONTACT to { ContactFragment() },
        INDEX_USER to { UserFragment() }

    )

    override fun initConfig() {
        // A null token and an empty token both count as logged out.
        if (Configs.token.isNullOrEmpty()) {
            ARouter.getInstance().build("/login/login").navigation()
            finish()
        }
    }

    override fun initViews() {
        // token过期对话框
        dialog = DefaultDialog(this).setTitleStr("Token已过期，请重新登录！").setSureStr("重新登录")
            .setCancelStr("取消登录").onSure {
                ARouter.getInstance().build("/login/login").navigation()
                finish()
            }.onCancel { finish() }

        // A null tint list lets the menu icons keep their own colours.
        mBinding.bnvMain.itemIconTintList = null

        // 设置ViewPager的适配器并且禁用滑动
        mBinding.vp2Main.adapter = MainViewPagerAdapter(this, fragments)
        mBinding.vp2Main.isUserInputEnabled = false

        BnvVp2Mediator(mBinding.bnvMain, mBinding.vp2Main).attach()
    }

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 根据Intent的action更新页面
        if (intent != null) {
            when (intent.action) {
                "login" -> {
                    // 显示弹窗
                    if (!(dialog.isShowing)) dialog.show()
                }
                "notice" -> {
                    val index = intent.getIntExtra("position", -1)
                    // A missing extra defaults to -1, which is outside 0..2, so nothing happens.
                    // For example, position 1 jumps to the contact tab without animation and then
                    // posts "flush".
                    if (index in INDEX_HOME..INDEX_USER) {
                        // 跳转页面
                        mBinding.vp2Main.setCurrentItem(index, false)
                        // 通知首页刷新
                        LiveEventBus.get("home").post("flush")
                    }
                }
            }
        }
    }
}
