/*
 * Checks how push messages route. JPush notification broadcasts carry a JSON extras string, and a
 * tapped notification starts a screen chosen by its goType and go fields. route renders the
 * started intent as its short class name, its action, and its int "id" or "position" extra. The
 * vendor path builds NotificationActivity with the message as data or as a "JMessageExtra" extra,
 * and expects it to start the same route and finish. An arrival for an open patrol schedule
 * refreshes its progress list.
 */
package com.xx.thy.comtool.push

import android.content.Intent
import android.net.Uri
import com.xx.thy.AppTest
import cn.jpush.android.service.JPushMessageReceiver.ACTION_NOTIFICATION_OPENED
import cn.jpush.android.service.JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.inspect.ui.schedule.ScheduleActivity
import cn.jpush.android.service.JPushMessageReceiver.EXTRA_EXTRA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PushTest : AppTest() {
    private fun push(action: String, extras: String) {
        // Restricted to the app's own package so its receiver gets the broadcast; idle then runs
        // the work it posts.
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra(EXTRA_EXTRA, extras))
        idle()
    }

    /** Where a tap on a notification with these extras leads: "screen action id|position". */
    private fun opened(extras: String): String? {
        push(ACTION_NOTIFICATION_OPENED, extras)
        // Null when nothing was started, which is what clickRoutesByGoType asserts for bad extras.
        return nextStarted()?.let { route(it) }
    }

    /**
     * Falls back from "id" to "position" to -1. For example, the notice route prints "MainActivity
     * notice 0".
     */
    private fun route(intent: Intent) = "${intent.component!!.shortClassName.substringAfterLast('.')} " +
        "${intent.action} ${intent.getIntExtra("id", intent.getIntExtra("position", -1))}"

    @Test
    fun clickRoutesByGoType() {
        // The verify-wait type ignores go and opens the main screen's notice action at position 0.
        assertEquals("MainActivity notice 0", opened("""{"goType":"WY_REPAIR_VERIFY_WAIT","go":"9"}"""))
        assertEquals("RepairInfoActivity null 7", opened("""{"goType":"WY_REPAIR","go":"7"}"""))
        // An empty go for WY_REPAIR falls back to the notice route instead of a repair detail.
        assertEquals("MainActivity notice 0", opened("""{"goType":"WY_REPAIR","go":""}"""))
        assertEquals("InspectInfoActivity null 3", opened("""{"goType":"PATROL_INFO","go":"3"}"""))
        assertEquals("InspectInfoActivity null 5", opened("""{"goType":"WY_PATROL","go":"5"}"""))
        assertEquals("MainActivity notice 0", opened("""{"goType":"NEWS","go":"1"}"""))
        // Extras that are no JSON object, or a target that is no number, open nothing.
        assertNull(opened("hello"))
        assertNull(opened("""{"goType":"PATROL_INFO","go":"x"}"""))
    }

    @Test
    fun vendorClickReadsDataOrExtraThenFinishes() {
        // A message with nested n_extras, where only goType and go decide the route.
        val json = """{"n_extras":{"goType":"WY_REPAIR","go":"4"},"n_title":"t","n_content":"c","msg_id":"1","show_type":4,"rom_type":2}"""
        val byData = Robolectric.buildActivity(NotificationActivity::class.java,
            Intent(app, NotificationActivity::class.java).setData(Uri.parse(json))).setup().get()
        assertTrue(byData.isFinishing)
        assertEquals("RepairInfoActivity null 4", route(nextStarted()!!))
        val byExtra = Robolectric.buildActivity(NotificationActivity::class.java,
            Intent(app, NotificationActivity::class.java).putExtra("JMessageExtra", json.replace("\"4\"", "\"6\""))).setup().get()
        assertTrue(byExtra.isFinishing)
        assertEquals("RepairInfoActivity null 6", route(nextStarted()!!))
    }

    @Test
    fun arrivalRefreshesTheOpenPatrolProgress() {
        logIn()
        ARouter.getInstance().build("/inspect/schedule").withInt("id", 1).navigation()
        val schedule = start<ScheduleActivity>(nextStarted()!!)
        until("progress") { schedule.mBinding.tvText2.text == "王管家" }
        // The row count before the push.
        val rows = schedule.mBinding.recyclerView.adapter!!.itemCount
        // Marks the first task's first item on the server as qualified with a time, which the
        // refresh should pick up.
        server.inspect.tasks[0].asJsonObject["items"].asJsonArray[0].asJsonObject.run {
            addProperty("qualified", true)
            addProperty("time", "09:00")
        }
        push(ACTION_NOTIFICATION_RECEIVED, """{"goType":"PATROL_INFO","go":"1"}""")
        // One more row appears once the progress reloads with the finished item.
        until("refreshed") { schedule.mBinding.recyclerView.adapter!!.itemCount == rows + 1 }
        assertEquals(android.view.View.VISIBLE, schedule.mBinding.const3.visibility)
    }
}
