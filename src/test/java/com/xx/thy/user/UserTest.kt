/*
 * Exercises the user centre: the mine tab's profile, its entries, the cache and version items,
 * logout, the message list, password change and feedback. mine logs in, hosts a UserFragment in a
 * bare AppCompatActivity, waits for the profile name and returns its binding. pull imitates a
 * swipe by turning the spinner on and calling the layout's private listener by reflection, because
 * setting isRefreshing alone does not call it. sure presses tv_sure on the latest dialog, and
 * opened checks the class name of the next started activity.
 */
package com.xx.thy.user

import android.content.Intent.ACTION_VIEW
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xx.thy.AppTest
import com.xx.thy.common.network.Configs
import com.xx.thy.user.ui.center.UserFragment
import com.xx.thy.user.ui.feedback.FeedbackActivity
import com.xx.thy.user.ui.message.MessageActivity
import com.xx.thy.user.ui.password.PasswordActivity
import com.xx.thy.user.ui.webview.WebViewActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class UserTest : AppTest() {
    /** The mine tab, hosted as the main screen hosts it. */
    private fun mine() = UserFragment().also {
        logIn()
        // setup drives the host to resumed, and commitNow adds the fragment at once, so its
        // binding exists when the wait begins.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        until("profile") { it.binding.tvName.text == "王管家" }
    }.binding

    private fun View.desc() = findViewById<TextView>(R.id.tv_desc).text.toString()
    private fun sure() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
    private fun opened(name: String) = nextStarted()!!.also { assertTrue(it.component!!.className.endsWith(name)) }

    /** A pull-down: the spinner shows and the listener is told. */
    private fun SwipeRefreshLayout.pull() {
        isRefreshing = true
        (javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun profileAndRefresh() {
        val b = mine()
        // The waiting, in-progress and finished counts are joined with spaces.
        assertEquals("2 1 3", "${b.tvWaitCount.text} ${b.tvDoingCount.text} ${b.tvFinishedCount.text}")
        // The name is changed only on the server, so the new name can appear only through the
        // refresh.
        server.login.byPhone("13800000001")!!.addProperty("name", "王经理")
        b.swipeLayout.pull()
        until("refresh") { b.tvName.text == "王经理" && !b.swipeLayout.isRefreshing }
        // With the server stopped, the refresh shows the error toast and still stops the spinner.
        server.stop()
        b.swipeLayout.pull()
        until("error") { toast() == "出错了" && !b.swipeLayout.isRefreshing }
    }

    @Test
    fun entries() {
        val b = mine()
        // The card-reading entry is hidden.
        assertEquals(View.GONE, b.cardReading.visibility)
        b.itemMessage.performClick(); opened("MessageActivity")
        b.itemPassword.performClick(); opened("PasswordActivity")
        b.itemFeedback.performClick(); opened("FeedbackActivity")
        b.itemPrivate.performClick()
        val web = start<WebViewActivity>(opened("WebViewActivity"))
        assertEquals("https://mobile.vendor.example/private_protol.html", shadowOf(web.mBinding.webView).lastLoadedUrl)
        // The web view allows no mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.mBinding.webView.settings.mixedContentMode)
        web.mBinding.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun cacheVersionAndLogout() {
        // 2048 bytes is 2048 / 1024 = 2.00, which shows as "2.00K".
        File(app.cacheDir, "img").writeBytes(ByteArray(2048))
        val b = mine()
        until("size") { b.itemCache.desc() == "2.00K" }
        b.itemCache.performClick(); sure()
        // Clearing after the dialog confirmation empties the cache directory, and the item shows
        // "0M".
        until("cleared") { b.itemCache.desc() == "0M" && app.cacheDir.list()!!.isEmpty() }
        b.itemUpdate.performClick()
        assertEquals("已是最新版本", toast())
        // The newer server version is picked up only by the refresh, after which the update item
        // offers the download.
        server.user.appVersion = "1.1.0"
        b.swipeLayout.pull()
        until("version") { !b.swipeLayout.isRefreshing }
        b.itemUpdate.performClick(); sure()
        // The confirmed update opens ACTION_VIEW on the apk's url on the test server.
        nextStarted()!!.run { assertEquals("$ACTION_VIEW ${server.baseUrl()}files/app-1.1.0.apk", "$action $dataString") }
        // The token is kept to check afterwards that the server dropped the session.
        val token = Configs.token
        // findViewsWithText fills the list with every view whose text matches; the first match is
        // the logout entry.
        arrayListOf<View>().also { b.root.findViewsWithText(it, "退出登录", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        until("login") { nextStarted()?.component?.className?.endsWith("LoginActivity") == true }
        // Concatenating the two values gives "" only when both are empty strings.
        assertEquals("", Configs.token + Configs.userName)
        assertNull(server.userOf(token))
    }

    @Test
    fun messages() {
        // Loads start after the refresh animations: run the clock.
        fun settle(what: String, done: () -> Boolean) = until(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
        // The second account has no messages, so the empty view shows.
        logIn("13800000002", "654321")
        val none = open<MessageActivity>("/user/message").mBinding.tvEmpty
        settle("empty") { none.visibility == View.VISIBLE }
        logIn()
        val m = open<MessageActivity>("/user/message").mBinding
        settle("page 1") { m.recyclerView.adapter!!.itemCount == 10 }
        assertEquals(m.recyclerView.width, m.recyclerView.getChildAt(0).width)
        m.smartLayout.autoLoadMore()
        // The second page adds 2 rows to the first 10.
        settle("page 2") { m.recyclerView.adapter!!.itemCount == 12 }
        val row = { m.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        row()!!.performClick()
        // Tapping a row marks it read: its dot turns INVISIBLE and the server records the message
        // as read.
        settle("read") { row()?.findViewById<View>(R.id.point)?.visibility == View.INVISIBLE }
        assertTrue(server.user.message(1, 1)["read"].asBoolean)
    }

    @Test
    fun password() {
        logIn()
        val a = open<PasswordActivity>("/user/change/password"); val p = a.mBinding
        // This local sure shadows the class's dialog helper; it clicks and waits for the expected
        // toast.
        fun sure(msg: String) = p.tvSure.performClick().also { until(msg) { toast() == msg } }
        // The checks run in order: empty original, empty new, empty repeat, mismatch, then a wrong
        // original. Each fix reveals the next check.
        sure("请输入原始密码"); p.etOriginPassword.setText("bad")
        sure("请输入新密码"); p.etNewPassword.setText("abc")
        sure("请再次输入新密码"); p.etAgainPassword.setText("abd")
        sure("两次密码不一致"); p.etAgainPassword.setText("abc")
        sure("原密码错误"); p.etOriginPassword.setText("123456")
        p.tvSure.performClick()
        until("changed") { a.isFinishing }
        // The server now holds the new password.
        assertEquals("abc", server.login.byPhone("13800000001")!!["password"].asString)
        // This entry opens the reset screen, whose class is spelled PassWordActivity.
        p.tvGotoPassword.performClick(); opened("PassWordActivity")
    }

    @Test
    fun feedback() {
        logIn()
        val a = open<FeedbackActivity>("/user/feedback"); val f = a.mBinding
        // Submit is not clickable while the fields are empty.
        assertFalse(f.tvSubmit.isClickable)
        f.etRemark.setText("电梯异响"); f.etPhone.setText("139"); idle()
        f.tvSubmit.performClick()
        until("sent") { a.isFinishing }
        // The server records the text, the contact and the id of the logged-in user.
        assertEquals(mapOf("text" to "电梯异响", "contact" to "139", "userId" to 1), server.user.feedbacks[0])
    }
}
