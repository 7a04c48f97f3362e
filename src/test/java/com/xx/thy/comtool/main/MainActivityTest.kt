/*
 * Exercises the main screen against the test server and the app database. openMain logs in and
 * builds MainActivity from the intent the login started, and small helpers read views, recycler
 * rows and the latest DefaultDialog from it. network flips the shadow connection state and
 * broadcasts CONNECTIVITY_ACTION so the screen reacts as to a real change. The tests cover the
 * dashboard's rows and buttons, results kept offline and uploaded once online, tabs and contact
 * dialing, entries into repair and patrol screens, an expired login, and repeated QR pass checks.
 */
package com.xx.thy.comtool.main

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo.State
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xx.thy.AppTest
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.Complete
import com.xx.thy.common.dao.Inspection
import com.xx.thy.common.network.Configs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xx.thy.comtool.R
import com.xx.thy.contact.ui.ContactFragment
import com.xx.thy.home.net.Info
import com.xx.thy.login.ui.LoginActivity
import com.xx.thy.service.widget.DefaultDialog
import com.yzq.zxinglibrary.android.CaptureActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

class MainActivityTest : AppTest() {
    /**
     * Kept as the controller, not the activity, so deliverNext can hand it new intents.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Getters, so each access asks the current AppDataBase instance for its DAO.
     */
    private val inspections get() = AppDataBase.instance.getInspectionDao()
    private val completes get() = AppDataBase.instance.getCompleteDao()

    private fun openMain() {
        logIn()
        main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
    }

    private fun view(id: Int): View = main.get().findViewById(id)
    /**
     * Searches under the view pager by default, which holds every tab's page.
     */
    private fun text(id: Int, row: View = view(R.id.vp2_main)) = row.findViewById<TextView>(id).text.toString()
    /**
     * Only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun rows(id: Int) = (view(id) as RecyclerView).run { (0 until childCount).map(::getChildAt) }
    private fun shown(id: Int) = view(id).visibility == View.VISIBLE
    /**
     * Casts the latest dialog, and throws if none was shown or it is another type.
     */
    private fun dialogButton(id: Int) = (ShadowDialog.getLatestDialog() as DefaultDialog).findViewById<TextView>(id)!!

    private fun network(on: Boolean) {
        // Changes the existing active network info in place instead of adding a network.
        val info = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        shadowOf(info).setConnectionStatus(if (on) State.CONNECTED else State.DISCONNECTED)
        // The broadcast is what reaches the app's listeners; the shadow state change alone sends
        // nothing.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /** As the system does for a singleTask screen. */
    private fun deliverNext() = main.newIntent(nextStarted()).also { idle() }

    @Test
    fun dashboardShowsTodaysWorkAndKeepsTheTasksOnThePhone() {
        // Seeds an old kept task with id 99, which the sync below must replace with the server's
        // tasks.
        inspections.insertAll(Inspection(99, "旧任务", "2000-01-01", 0, 1, Info("", 99, listOf(), "", "", "", false)))
        openMain()
        // Waits for both of today's tasks to appear as rows.
        until("dashboard") { rows(R.id.today_recycler_view).size == 2 }
        assertTrue(text(R.id.tv_hi).endsWith("王管家"))
        val repairs = rows(R.id.repair_recycler_view)
        assertEquals(listOf("门锁故障", "灯具损坏", "水管漏水"), repairs.map { text(R.id.tv_name, it) })
        assertEquals("未完成", text(R.id.status, repairs[1]))
        val today = rows(R.id.today_recycler_view)[0]
        // Each task row shows its name and a done/total count, here 0 of 3.
        assertEquals("01/一号楼巡检 0/3", text(R.id.tv_name, today) + " " + text(R.id.itemCount, today))
        // btn 59: complaints with the waiting count, cleaning, NFC binding, scan and door.
        val waiting = server.home.complaints.count { it.asJsonObject["status"].asString == "VERIFY_WAIT" }
        assertEquals(waiting.toString(), text(R.id.complain_count))
        assertTrue(listOf(R.id.feedback, R.id.complain_count, R.id.cleaning, R.id.scan, R.id.lingling).all(::shown))
        assertEquals(true, Configs.bindNFC)
        // Online, today's tasks replace what the phone kept.
        network(true)
        // Exactly ids 1 and 2, in order, so the old task 99 is gone.
        until("sync") { inspections.getAllInspections().map { it.id } == listOf(1, 2) }
        view(R.id.feedback).performClick()
        assertEquals("com.xx.thy.home.ui.opinion.FeedBackActivity", nextStarted()!!.component!!.className)
        // btn 48 (a push makes the dashboard reload): scan and door only, no NFC binding.
        server.index.roles[0].asJsonObject.addProperty("btn", 48)
        LiveEventBus.get<Any>("Receiver").post("")
        until("reload") { !shown(R.id.feedback) }
        // With btn 48, cleaning hides while scan and door stay visible.
        assertEquals(listOf(false, true, true), listOf(R.id.cleaning, R.id.scan, R.id.lingling).map(::shown))
        assertEquals(false, Configs.bindNFC)
    }

    @Test
    fun offlineResultsWaitAndGoUpOneByOneWhenOnline() {
        // Empties the results table so only the two inserted below are counted.
        completes.deleteAll()
        openMain()
        network(true)
        until("sync") { inspections.getAllInspections().size == 2 }
        settle()
        network(false)
        // Offline the dashboard shows the tasks kept on the phone.
        assertTrue(shown(R.id.linear))
        assertEquals(2, rows(R.id.today_recycler_view).size)
        // The photo is a three-byte file in the cache directory; its path goes into the first
        // result.
        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The first result is qualified with one photo and the second is unqualified with none.
        // They are matched below to tasks 1 and 2 by code.
        completes.insertAll(Complete(12, "NFC-0012", true, "正常", listOf(photo.path), 1L))
        completes.insertAll(Complete(21, "NFC-0021", false, "灯坏了", listOf(), 2L))
        // Posting "complete" while offline must leave both results in the table.
        LiveEventBus.get<Any>("complete").post("")
        idle()
        assertEquals(2, completes.getAllCompletes().size)
        network(true)
        // Back online, every kept result is uploaded and removed.
        until("uploads") { completes.getAllCompletes().isEmpty() }
        // Finds a server task by id, then its item by NFC code.
        fun item(task: Int, code: String) = server.inspect.tasks.map { it.asJsonObject }.first { it["id"].asInt == task }
            .getAsJsonArray("items").map { it.asJsonObject }.first { it["code"].asString == code }
        assertTrue(item(1, "NFC-0012")["qualified"].asBoolean)
        // The item's image is a URL under the server's files path, so the photo went up as a file.
        assertTrue(item(1, "NFC-0012")["images"].asJsonArray[0].asString.startsWith(server.baseUrl() + "files/"))
        assertFalse(item(2, "NFC-0021")["qualified"].asBoolean)
    }

    @Test
    fun tabsFollowTheNavigationAndNoticesAndContactsDial() {
        openMain()
        val pages = main.get().mBinding.vp2Main
        // Swiping is off, so pages change only through the bottom navigation.
        assertFalse(pages.isUserInputEnabled)
        main.get().mBinding.bnvMain.selectedItemId = R.id.main_contact
        // Contacts is page 1.
        assertEquals(1, pages.currentItem)
        until("contacts") { rows(R.id.recycler_view).size == 2 }
        rows(R.id.recycler_view)[1].performClick()
        // Confirms the dial dialog for the second contact.
        dialogButton(com.xx.thy.service.R.id.tv_sure).performClick()
        val dial = nextStarted()!!
        // Expects a dial intent, which opens the dialer with the number, not a direct call.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:13800000002"), dial.action to dial.data)
        // A refresh that gets no answer still ends.
        val pull = main.get().supportFragmentManager.fragments.first { it is ContactFragment }.requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
        // With the server stopped, the refresh gets no reply, yet it must still end with the error
        // toast and state None.
        server.stop()
        pull.autoRefresh()
        // Each check also advances the looper by 100 ms so the request can fail and the refresh
        // can close.
        until("refresh ended") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); toast() == "出错了" && pull.state == RefreshState.None }
        // Positions 2 and 7 both land on page 2, and 0 lands on page 0; each time the matching
        // menu item must be checked too.
        for ((position, page) in listOf(2 to 2, 7 to 2, 0 to 0)) {
            ARouter.getInstance().build("/app/home").withAction("notice").withInt("position", position).navigation()
            // The route's intent goes to the running singleTask screen rather than a new one.
            deliverNext()
            assertEquals(page, pages.currentItem)
            assertTrue(main.get().mBinding.bnvMain.menu.getItem(page).isChecked)
        }
    }

    @Test
    fun entriesLeadIntoTheRepairAndPatrolParts() {
        openMain()
        until("dashboard") { rows(R.id.today_recycler_view).size == 2 }
        // Clicks, then describes the started screen as its short class name plus its int "id"
        // extra, or "type" when there is no id, or -1 when there is neither.
        fun tap(v: View) = v.performClick().let {
            nextStarted()!!.run { component!!.shortClassName.substringAfterLast('.') + " " + getIntExtra("id", getIntExtra("type", -1)) }
        }
        assertTrue(tap(rows(R.id.repair_recycler_view)[0]).startsWith("RepairInfoActivity "))
        val task1 = rows(R.id.today_recycler_view)[0]
        assertEquals("InspectInfoActivity 1", tap(task1))
        assertEquals("PunchCardActivity 1", tap(task1.findViewById(R.id.tv_but)))
        // -1 because these entry intents carry neither extra.
        assertEquals("RepairMain -1", tap(view(R.id.tv_renwu)))
        assertEquals("InspectMain -1", tap(view(R.id.tv_jinri)))
        // The mine tab's counters open the repair list on their tab; NFC binding is on for this user.
        main.get().mBinding.bnvMain.selectedItemId = R.id.main_user
        idle()
        // The wait, doing and finished counters carry 1, 2 and 3 in that order.
        assertEquals(listOf("RepairMain 1", "RepairMain 2", "RepairMain 3"),
            listOf(R.id.tv_wait_count, R.id.tv_doing_count, R.id.tv_finished_count).map { tap(view(it)) })
        // Card reading carries 0, and card binding carries neither extra.
        assertEquals(listOf("ReadNFCActivity 0", "BindingCardActivity -1"),
            listOf(R.id.card_reading, R.id.write_reading).map { tap(view(it)) })
    }

    @Test
    fun expiredLoginAsksToLogInAgain() {
        openMain()
        until("dashboard") { rows(R.id.today_recycler_view).size == 2 }
        // Replaces the token and triggers a reload; the screen must then start an intent with
        // action "login".
        Configs.token = "expired"
        LiveEventBus.get<Any>("Receiver").post("")
        // Peeks without consuming, so deliverNext can still hand that intent to the screen.
        until("login hop") { shadowOf(app).peekNextStartedActivity()?.action == "login" }
        // The login intent comes back into the singleTask main screen, which then shows the
        // dialog.
        deliverNext()
        assertEquals("Token已过期，请重新登录！", dialogButton(com.xx.thy.service.R.id.tv_title).text.toString())
        dialogButton(com.xx.thy.service.R.id.tv_sure).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(main.get().isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scannedPassIsCheckedOnce() {
        // Granted so the scan button can start the capture screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Encodes the pass code as a 200x200 QR bit matrix.
        val qr = QRCodeWriter().encode("PASS-20240301-01", BarcodeFormat.QR_CODE, 200, 200)
        val png = File(app.cacheDir, "qr.png")
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // Set bits become black (0) and clear bits become white (0xFFFFFF).
        for (x in 0 until 200) for (y in 0 until 200) image.setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(image, "png", png)
        openMain()
        until("dashboard") { shown(R.id.scan) }
        // Scans the same image twice: the first check passes, and the second gets the
        // already-checked answer.
        for (answer in listOf("核验通过：访客张先生，1栋2单元301", "该二维码已核验")) {
            view(R.id.scan).performClick()
            val scan = shadowOf(main.get()).nextStartedActivityForResult.intent
            // Builds the capture screen from the scan intent; instead of using the camera, the
            // test answers its gallery pick with the PNG.
            val capture = shadowOf(Robolectric.buildActivity(CaptureActivity::class.java, scan).setup().get())
            val pick = capture.nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            capture.receiveResult(pick, RESULT_OK, Intent().setData(Uri.fromFile(png)))
            // Passes the capture screen's result back to the main screen as the answer to its scan
            // request.
            shadowOf(main.get()).receiveResult(scan, capture.resultCode, capture.resultIntent)
            until(answer) { toast() == answer }
        }
    }
}
