package com.xx.thy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.common.network.Configs
import com.xx.thy.common.utils.SpUtils
import com.xx.thy.login.ui.LoginActivity
import com.xx.thy.server.BackendServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: each test gets a fresh Application from the manifest, so the
 * process-wide libraries that the Application starts (Koin, ARouter) are reset after each one.
 * A test that touches [server] gets its own backend stand-in, and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    private var backend: BackendServer? = null
    val server: BackendServer
        get() = backend ?: BackendServer.start(0).also {
            backend = it
            SpUtils.put("base_host", it.baseUrl())
        }

    /** The intent a tap on the launcher icon sends. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Creates and resumes the activity an intent the app sent names. */
    fun <T : Activity> start(intent: Intent): T = started<T>(intent).get()

    private fun <T : Activity> started(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Navigates the way the app does and opens the screen the route leads to. */
    fun <T : Activity> open(path: String): T {
        ARouter.getInstance().build(path).navigation()
        return start(nextStarted()!!)
    }

    /** Opens the route's screen, then has the system recreate it, as after a rotation. */
    fun <T : Activity> recreated(path: String): T {
        ARouter.getInstance().build(path).navigation()
        return started<T>(nextStarted()!!).recreate().get()
    }

    /** Logs in through the login screen, as a user does, and waits until the app has moved on. */
    fun logIn(phone: String = "13800000001", password: String = "123456") {
        server
        val login = open<LoginActivity>("/login/login")
        login.mBinding.etAccountLogin.editText!!.setText(phone)
        login.mBinding.etPasswordLogin.editText!!.setText(password)
        idle()
        login.mBinding.btnLogin.performClick()
        until("login") { login.isFinishing }
    }

    /** Runs the main looper until the condition holds (20 s), while requests go to the server. */
    fun until(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Lets replies still on their way land: a screen may ask for the same page twice. */
    fun settle() {
        val end = System.currentTimeMillis() + 1000
        until("replies") { System.currentTimeMillis() > end }
    }

    /** The text of the latest toast, also when the toast shows a custom view. */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.let(::textOf)
    }

    private fun textOf(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun resetGlobals() {
        backend?.stop()
        // Configs keeps values in memory; the next test's Application starts with empty settings.
        Configs.token = ""
        Configs.userName = ""
        Configs.linglingId = ""
        Configs.llSdkKeys = ""
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}
