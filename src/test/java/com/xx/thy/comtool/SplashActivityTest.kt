/*
 * Checks the splash screen's consent dialog. Agreeing stores the app's version code under "agree"
 * and starts the main screen. Declining finishes without storing or starting anything. The dialog
 * text's second link opens the web view, and a stored version equal to the running one skips the
 * dialog entirely.
 */
package com.xx.thy.comtool

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.xx.thy.AppTest
import com.xx.thy.common.utils.SpUtils
import com.xx.thy.comtool.main.MainActivity
import com.xx.thy.login.ui.LoginActivity
import com.xx.thy.service.R
import com.xx.thy.service.widget.DefaultDialog
import com.xx.thy.user.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {
    /**
     * Builds the splash from the launcher intent and runs setup, so any consent dialog is already
     * shown when the test reads it.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()

    /**
     * Null when no dialog was shown or the latest one is not a DefaultDialog, which
     * sameVersionSkipsTheDialog relies on.
     */
    private fun consentDialog() = ShadowDialog.getLatestDialog() as? DefaultDialog

    @Test
    fun agreeStoresTheVersionAndLeaves() {
        val splash = launch()
        val dialog = consentDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals("同意", dialog.findViewById<TextView>(R.id.tv_sure)!!.text)
        dialog.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        idle()
        // The stored value is the version code itself, which a later launch compares with the
        // running version.
        assertEquals(AppUtils.getAppVersionCode(), SpUtils.getInt("agree", 0))
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun declineFinishesAndStoresNothing() {
        val splash = launch()
        consentDialog()!!.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        idle()
        assertTrue(splash.isFinishing)
        // 0 is the default given to getInt, so it proves nothing was written.
        assertEquals(0, SpUtils.getInt("agree", 0))
        assertNull(nextStarted())
    }

    @Test
    fun agreementLinksOpenTheWebView() {
        launch()
        val title = consentDialog()!!.findViewById<TextView>(R.id.tv_title)!!
        // Collects every ClickableSpan over the whole title; the test expects two and clicks index
        // 1.
        val links = (title.text as Spanned).getSpans(0, title.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[1].onClick(title)
        val web = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://mobile.app.example/private_protol.html", web.getStringExtra("url"))
    }

    @Test
    fun sameVersionSkipsTheDialog() {
        // Marks consent as given for exactly this version before launch.
        SpUtils.put("agree", AppUtils.getAppVersionCode())
        val splash = launch()
        assertNull(consentDialog())
        assertTrue(splash.isFinishing)
        // The main screen, with no session yet, sends the user to the login.
        val main = start<MainActivity>(nextStarted()!!)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
