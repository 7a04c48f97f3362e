package com.xx.thy.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xx.thy.AppTest
import com.xx.thy.common.network.Configs
import com.xx.thy.login.ui.LoginActivity
import com.xx.thy.login.ui.PassWordActivity
import com.xx.thy.user.ui.center.UserFragment
import com.xx.thy.user.ui.feedback.FeedbackActivity
import com.xx.thy.user.ui.message.MessageActivity
import com.xx.thy.user.ui.password.PasswordActivity
import com.xx.thy.user.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class UserTest : AppTest() {
    /** The mine tab, hosted as the main screen hosts it, once the profile shows. */
    private fun mine(): UserFragment {
        logIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return UserFragment().also {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            until("profile") { it.binding.tvName.text == "王管家" }
        }
    }

    private fun View.desc() = findViewById<TextView>(R.id.tv_desc).text.toString()
    private fun sure() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
    private fun opened(cls: Class<*>) = nextStarted()!!.also { assertEquals(cls.name, it.component!!.className) }

    /** What a pull-down does: the spinner shows and the listener is told. */
    private fun SwipeRefreshLayout.pull() {
        isRefreshing = true
        (javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun profileCountsOrdersAndRefreshStops() {
        val b = mine().binding
        assertEquals("2 1 3", "${b.tvWaitCount.text} ${b.tvDoingCount.text} ${b.tvFinishedCount.text}")
        server.login.byPhone("13800000001")!!.addProperty("name", "王经理")
        b.swipeLayout.pull()
        until("refresh") { b.tvName.text == "王经理" && !b.swipeLayout.isRefreshing }
        server.stop()
        b.swipeLayout.pull()
        until("error") { toast() == "出错了" && !b.swipeLayout.isRefreshing }
    }

    @Test
    fun entriesOpenTheirScreens() {
        val b = mine().binding
        assertEquals(View.GONE, b.cardReading.visibility)
        b.itemMessage.performClick(); opened(MessageActivity::class.java)
        b.itemPassword.performClick(); opened(PasswordActivity::class.java)
        b.itemFeedback.performClick(); opened(FeedbackActivity::class.java)
        b.itemPrivate.performClick()
        val web = start<WebViewActivity>(opened(WebViewActivity::class.java)).mBinding
        assertEquals("https://mobile.vendor.example/private_protol.html", shadowOf(web.webView).lastLoadedUrl)
        web.ivBack.performClick()
        assertTrue((web.root.context as WebViewActivity).isFinishing)
    }

    @Test
    fun cacheVersionAndLogout() {
        File(app.cacheDir, "img").writeBytes(ByteArray(2048))
        val b = mine().binding
        until("size") { b.itemCache.desc() == "2.00K" }
        b.itemCache.performClick(); sure()
        until("cleared") { b.itemCache.desc() == "0M" && app.cacheDir.list()!!.isEmpty() }
        b.itemUpdate.performClick()
        assertEquals("已是最新版本", toast())
        server.user.appVersion = "1.1.0"
        b.swipeLayout.pull()
        until("version") { !b.swipeLayout.isRefreshing }
        b.itemUpdate.performClick(); sure()
        val update = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW + " " + server.baseUrl() + "files/app-1.1.0.apk", update.action + " " + update.dataString)
        val token = Configs.token
        arrayListOf<View>().also { b.root.findViewsWithText(it, "退出登录", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        until("login") { nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", Configs.token + Configs.userName)
        assertNull(server.userOf(token))
    }

    @Test
    fun passwordChecksInOrder() {
        logIn()
        val a = open<PasswordActivity>("/user/change/password")
        val p = a.mBinding
        fun sure(toast: String) = p.tvSure.performClick().also { until(toast) { toast() == toast } }
        sure("请输入原始密码"); p.etOriginPassword.setText("bad")
        sure("请输入新密码"); p.etNewPassword.setText("abc")
        sure("请再次输入新密码"); p.etAgainPassword.setText("abd")
        sure("两次密码不一致"); p.etAgainPassword.setText("abc")
        sure("原密码错误"); p.etOriginPassword.setText("123456")
        p.tvSure.performClick()
        until("changed") { a.isFinishing }
        assertEquals("abc", server.login.byPhone("13800000001")!!["password"].asString)
        p.tvGotoPassword.performClick(); opened(PassWordActivity::class.java)
    }

    @Test
    fun feedbackNeedsARemark() {
        logIn()
        val a = open<FeedbackActivity>("/user/feedback")
        val f = a.mBinding
        assertFalse(f.tvSubmit.isClickable)
        f.etRemark.setText("电梯异响"); f.etPhone.setText("13900000000"); idle()
        f.tvSubmit.performClick()
        until("sent") { a.isFinishing }
        assertEquals(mapOf("text" to "电梯异响", "contact" to "13900000000", "userId" to 1), server.user.feedbacks[0])
    }
}
