/*
 * Hosts three tab fragments in a ViewPager2 driven by a bottom navigation view, and sends locally
 * stored completion records to the server whenever the network is reported up. Every upload
 * request goes through getComplete, which posts message 1 from a background thread to a
 * main-looper handler. The handler reads all completion rows and asks the view model to upload
 * images or complete them. The data2 result deletes the handled row, refreshes the list and calls
 * getComplete again, so each success starts another pass over the rows that remain.
 */
package com.xx.thy.comtool.main

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.CompleteDao
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.common.network.Configs
import com.xx.thy.common.utils.LogeUtils
import com.xx.thy.common.widget.BnvVp2Mediator
import com.xx.thy.common.widget.NetWorkStateReceiver
import com.xx.thy.comtool.R
import com.xx.thy.comtool.adapter.MainViewPagerAdapter
import com.xx.thy.comtool.databinding.ActivityMainBinding
import com.xx.thy.home.ui.MainViewModel
import com.xx.thy.home.ui.homefragment.HomeFragment2
import com.xx.thy.contact.ui.ContactFragment
import com.xx.thy.user.ui.center.UserFragment
import com.xx.thy.service.widget.DefaultDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

@Route(path = "/app/home")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val viewModel by viewModel<MainViewModel>()
    /**
     * Set only by the network listener registered in onResume, so it stays false until the first
     * callback and the handler skips uploads until then.
     */
    var IsNetWork = false
    var netWorkStateReceiver: NetWorkStateReceiver? = null
    lateinit var dao: CompleteDao
    private lateinit var dialog: DefaultDialog

    override fun initConfig() {
        dao = AppDataBase.instance.getCompleteDao()
        if (Configs.token.isNullOrEmpty()) {
            ARouter.getInstance().build("/login/login").navigation()
            finish()
        }
        mBinding.vm = viewModel

        // Any post on the "complete" key starts an upload pass, and the observer is bound to this
        // activity's lifecycle.
        LiveEventBus.get<Any>("complete")
            .observe(this) {
                getComplete()
            }
    }

    fun getComplete() {
        // The thread only sends the message; reading the DAO and calling the view model happen
        // later in handleMessage on the main looper.
        Thread {
            mHandler.sendEmptyMessage(1)
        }.start()
    }

    //创建Handler类实例

    private val mHandler = MyHandler(WeakReference(this))

    /**
     * Holds factories rather than fragment instances, so the adapter can build a fragment each
     * time it invokes one; the keys are page positions.
     */
    private val fragments = mapOf<Int, () -> Fragment>(
        INDEX_HOME to { HomeFragment2() },
        INDEX_CONTACT to { ContactFragment() },
        INDEX_USER to { UserFragment() },
    )

    override fun getLayoutRes() = R.layout.activity_main

    override fun initViews() {
        // Built here because the "login" branch of onNewIntent shows it, so initViews must run
        // before such an intent arrives or the lateinit read throws.
        dialog = DefaultDialog(this).setTitleStr("Token已过期，请重新登录！")
            .setSureStr("重新登录")
            .setCancelStr("取消登录")
            .onSure {
                ARouter.getInstance().build("/login/login").navigation()
                finish()
            }
            .onCancel {
                finish()
            }
        with(mBinding.bnvMain) {
            // A null tint list stops the navigation view from recolouring the icons, so their own
            // colours show.
            itemIconTintList = null
        }

        mBinding.vp2Main.run {
            adapter = MainViewPagerAdapter(this@MainActivity, fragments)
            mBinding.vp2Main.isUserInputEnabled = false      //切换时取消左右滑动切换效果
        }

        BnvVp2Mediator(mBinding.bnvMain, mBinding.vp2Main).attach()
    }


    override fun initData() {
        super.initData()
        val inspectionDao = AppDataBase.instance.getInspectionDao()
        // Clears the inspection table each time initData runs; the data observer below then
        // refills it with the fetched tasks.
        inspectionDao.deleteAll()
        viewModel.data.observe(getViewLifeCycleOwner()) {
            it!!.tasks.forEach { bean ->
                inspectionDao.insertAll(bean)
            }
        }
        viewModel.data2.observe(getViewLifeCycleOwner()) {
            LiveEventBus.get<Any>("home").post("flush")
            // Removes the uploaded record by the id in the result, then the list refresh and
            // getComplete start the next pass.
            dao.delete(it!!.id!!)
            viewModel.getList()
            getComplete()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            when (it.action) {
                "notice" -> {
                    val position = it.getIntExtra("position", -1)
                    viewModel.getList()
                    // A missing extra gives -1, which fails this 0..2 check, so only the list
                    // refresh runs.
                    if (position in INDEX_HOME..INDEX_USER) {
                        mBinding.vp2Main.setCurrentItem(position, false)
                        LiveEventBus.get<Any>("home").post("flush")
                        getComplete()
                    }
                }
                "login" -> {
                    if (!dialog.isShowing) dialog.show()
                }
            }
        }
    }

    override fun onResume() {
        // The null check keeps one registration across repeated resumes; the receiver stays
        // registered until onDestroy.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(netWorkStateReceiver, intentFilter)
            netWorkStateReceiver?.setListener { isNetWork ->
                IsNetWork = isNetWork
                LiveEventBus.get<Any>("netWork").post(isNetWork)
                if (isNetWork) {
                    viewModel.getList()
                    getComplete()
                }
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        netWorkStateReceiver?.let {
            unregisterReceiver(it)
        }
        println("注销")
        super.onDestroy()
    }

    private class MyHandler(val wrActivity: WeakReference<MainActivity>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mainActivity = wrActivity.get()
            if (mainActivity != null) {
                // While offline the message is dropped, and nothing retries until the listener
                // reports the network up again.
                if (mainActivity.IsNetWork) {
                    val list = mainActivity.dao.getAllCompletes()
                    LogeUtils.e("上传:${Gson().toJson(list)}")
                    if (list.size > 0) {
                        // When the first record has images they are uploaded together with the
                        // whole list; otherwise completion is sent with an empty string.
                        if (list[0].images!!.size > 0) {
                            mainActivity.viewModel.updateImage(list[0].images!!, list)
                        } else {
                            mainActivity.viewModel.complete("", list)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These positions must match the map keys above and the INDEX_HOME..INDEX_USER range
         * checked in onNewIntent.
         */
        const val INDEX_HOME = 0
        const val INDEX_CONTACT = 1
        const val INDEX_USER = 2
    }
}
