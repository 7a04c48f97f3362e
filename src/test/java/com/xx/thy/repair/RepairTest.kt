/*
 * Exercises the repair-order screens: the tabbed main list, order details, transfer, and
 * completion with picked photos. tab routes to the main screen with an optional "type" extra, then
 * waits until the ViewPager's current page, tagged "f" plus currentItem, has rows. route opens a
 * screen by path for an order id, applying any extra intent edits first. order finds a server
 * order by id, so tests can check the server after UI actions. texts gathers the text of every
 * TextView under a view for loose content checks.
 */
package com.xx.thy.repair

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.*
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xx.thy.AppTest
import com.xx.thy.repair.ui.complete.CompleteActivity
import com.xx.thy.repair.ui.contacts.ContactsActivity
import com.xx.thy.repair.ui.home.*
import com.xx.thy.repair.ui.info.RepairInfoActivity
import com.xx.thy.repair.ui.schedule.ScheduleActivity
import com.xx.thy.repair.ui.transfer.TransferActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class RepairTest : AppTest() {
    /**
     * first throws NoSuchElementException when no order has the id.
     */
    private fun order(id: Int) = server.repair.orders.map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun <T : Activity> route(path: String, id: Int, extras: Intent.() -> Unit = {}): T {
        ARouter.getInstance().build(path).withInt("id", id).navigation()
        // The extras are applied to the captured intent before start, because route itself sets
        // only "id".
        return start(nextStarted()!!.apply(extras))
    }

    /**
     * The TextView test comes first, so buttons and edit fields, which are TextViews, count.
     * Leaves of any other kind add nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** The list of the tab the "type" extra opens. */
    private fun tab(type: Int?): RecyclerView {
        // With null no "type" extra is set, and the screen opens on its default tab.
        ARouter.getInstance().build("/repair/main").apply { type?.let { withInt("type", it) } }.navigation()
        val main = start<RepairMain>(nextStarted()!!)
        lateinit var list: RecyclerView
        until("rows") {
            val page = main.supportFragmentManager.findFragmentByTag("f${main.mBinding.viewPager.currentItem}")
            // Before the page fragment or its view exists, the block returns false and the wait
            // goes on.
            list = page?.view?.findViewById(R.id.recycler_view) ?: return@until false
            list.childCount > 0
        }
        settle()
        return list
    }

    @Test
    fun waitingListPagesAndClaimTakesTheRow() {
        logIn()
        // Eleven copies of order 102 with ids 300 to 310 give 13 waiting orders: 10 on the first
        // page and 3 on the second.
        repeat(11) { server.repair.orders.add(order(102).deepCopy().apply { addProperty("id", 300 + it) }) }
        val list = tab(null)
        assertEquals(10, list.adapter!!.itemCount)
        val page = (list.context as FragmentActivity).supportFragmentManager.fragments[0] as RepairFragment
        page.onLoadMore(list.parent as RefreshLayout)
        until("page 2") { list.adapter!!.itemCount == 13 }
        // A third load finds nothing more, so the end toast shows and the count stays at 13.
        page.onLoadMore(list.parent as RefreshLayout)
        until("end") { toast() == "全部加载完成" }
        assertEquals(13, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.tv_receive).performClick()
        // The first row is order 101; claiming it removes its row, leaving 12.
        until("claimed") { list.adapter!!.itemCount == 12 }
        assertEquals("VERIFY_SUCCESS", order(101)["status"].asString)
    }

    @Test
    fun rowsFollowTheStatus() {
        logIn()
        // Waiting and in-progress rows differ in the button label and in whether the transfer
        // button shows.
        tab(1).getChildAt(0).run { assertEquals(listOf("认领工单", View.VISIBLE), listOf(findViewById<TextView>(R.id.tv_receive).text, findViewById<View>(R.id.transfer).visibility)) }
        tab(2).getChildAt(0).run { assertEquals(listOf("查看详情", View.GONE), listOf(findViewById<TextView>(R.id.tv_receive).text, findViewById<View>(R.id.transfer).visibility)) }
        val done = tab(3)
        assertEquals(3, done.adapter!!.itemCount)
        // Done rows show the amount due or paid, and the reporter.
        assertTrue(texts(done.getChildAt(0)).contains("待支付：¥80"))
        assertTrue(texts(done.getChildAt(1)).containsAll(listOf("已支付：¥0", "报修人：孙先生 13900000105")))
    }

    @Test
    fun detailsShowTheSectionsAndLeadOn() {
        logIn()
        val info = route<RepairInfoActivity>("/repair/info", 101).mBinding
        until("loaded") { info.tvOrderNum.text == "WX20240301001" }
        // Before claiming, linear shows and llRepair is hidden; claiming swaps them.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(info.linear.visibility, info.llRepair.visibility))
        info.tvReceive.performClick()
        until("claimed") { info.llRepair.visibility == View.VISIBLE }
        assertEquals(View.GONE, info.linear.visibility)
        info.tvRepairLeft.performClick()
        // The left repair button passes model 0 and the order's type; the right one passes model
        // 1.
        nextStarted()!!.run { assertEquals(listOf(CompleteActivity::class.java.name, "水管漏水", 0), listOf(component!!.className, getStringExtra("type"), getIntExtra("model", 0))) }
        info.tvRepairRight.performClick()
        assertEquals(1, nextStarted()!!.getIntExtra("model", 0))
        info.titleLayout.findViewById<View>(com.xx.thy.service.R.id.title_layout_operate).performClick()
        val steps = start<ScheduleActivity>(nextStarted()!!).mBinding.recyclerView
        until("steps") { steps.childCount == 2 }
        // A step row spans the list's inner width.
        assertEquals(steps.width - steps.paddingStart - steps.paddingEnd, steps.getChildAt(0).width)
        assertTrue(texts(steps).containsAll(listOf("已报修", "已认领", "王管家认领工单")))

        // A paid order; an image tap hands the viewer {"images": [...]}.
        val url = "${server.baseUrl()}files/a.jpg"
        order(105).getAsJsonArray("images").add(url)
        // Reads ARouter's internal Warehouse.routes map by reflection and registers
        // "/inspect/ImageActivity" against plain Activity, so the image tap resolves and only the
        // intent it builds is checked.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/inspect/ImageActivity"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/inspect/ImageActivity", "inspect", null, -1, 0)
        val done = route<RepairInfoActivity>("/repair/info", 105).mBinding
        until("image") { done.recyclerImage.childCount == 1 }
        // A paid order shows the comment section, the feedback remark, a rating of 5 and the
        // default remark text.
        assertEquals(listOf(View.VISIBLE, "已疏通", 5f, "暂无备注"), listOf(done.includeComment.layoutComment.visibility, done.includeFeedback.tvFeedbackRemark.text, done.includeComment.ratingBar.rating, done.tvRemark.text))
        done.recyclerImage.getChildAt(0).findViewById<View>(R.id.image).performClick()
        // The "images" extra is a JSON object string whose "images" array holds the tapped url.
        assertEquals(url, JsonParser.parseString(nextStarted()!!.getStringExtra("images")).asJsonObject["images"].asJsonArray[0].asString)
    }

    @Test
    fun transferChecksReasonThenContactAndHandsTheOrderOver() {
        logIn()
        val transfer = route<TransferActivity>("/repair/transfer", 102)
        val ui = transfer.mBinding
        ui.button.performClick()
        // The reason is checked before the contact.
        assertEquals("请输入转单原因!", toast())
        // Tapping text1 meets the reason check, so the next click reaches the contact check.
        ui.text1.performClick()
        ui.button.performClick()
        assertEquals("请选择联系人", toast())
        ui.contacts.performClick()
        val pick = nextStarted()!!
        val contacts = start<ContactsActivity>(pick)
        until("book") { contacts.mBinding.recyclerView.childCount == 2 }
        contacts.mBinding.recyclerView.getChildAt(1).performClick()
        // Replays the contacts screen's result onto the transfer screen under the same intent, as
        // the real return would.
        shadowOf(transfer).receiveResult(pick, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        assertEquals("李师傅", ui.contacts.text)
        ui.button.performClick()
        until("sent") { transfer.isFinishing }
        // The order now belongs to user 2, and its last progress entry records the transfer.
        assertEquals(2, order(102)["userId"].asInt)
        assertEquals("王管家转给李师傅：未在岗", order(102).getAsJsonArray("progress").last().asJsonObject["text"].asString)
    }

    @Test
    fun completionUploadsPickedPhotosAndServiceItems() {
        logIn()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // Three files are written, but the picker lists only the two images.
        listOf("a.jpg", "b.png", "notes.txt").forEach { File(pictures, it).writeText(it) }
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val complete = route<CompleteActivity>("/repair/complete", 103) { putExtra("type", "门锁故障"); putExtra("model", 1) }
        val ui = complete.mBinding
        assertEquals("门锁故障", ui.tvProject.text)
        complete.findViewById<EditText>(R.id.et_remark).setText("换锁芯")
        // The service-items menu starts with one row.
        until("menu") { ui.recyclerMenu.childCount == 1 }
        ui.recyclerMenu.getChildAt(0).findViewById<EditText>(R.id.et_name).setText("锁芯")
        ui.recyclerMenu.getChildAt(0).findViewById<EditText>(R.id.et_money).setText("60")
        ui.tvImageAdd.performClick()
        val pick = nextStarted()!!
        val picker = start<BoxingActivity>(pick)
        assertEquals(2, picker.list.count)
        // performItemClick(null, position, id) selects the first two pictures.
        picker.list.performItemClick(null, 0, 0)
        picker.list.performItemClick(null, 1, 1)
        picker.done.performClick()
        // The picker's result goes back to the completion screen, which then shows both photos.
        shadowOf(complete).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        until("photos") { ui.recyclerImage.childCount == 2 }
        ui.tvFinish.performClick()
        until("done") { complete.isFinishing }
        assertEquals(RepairInfoActivity::class.java.name, nextStarted()!!.component!!.className)
        order(103).run {
            // Completion sets the status to PAY_WAIT and stores the remark, the item's money and
            // both images.
            assertEquals(listOf("PAY_WAIT", "换锁芯", "60"), listOf(this["status"].asString, this["repairText"].asString, this["money"].asString))
            assertEquals(2, getAsJsonArray("repairImages").size())
        }
    }

    @Test
    fun aRecreatedListKeepsItsTab() {
        logIn()
        val main = recreated<RepairMain>("/repair/main")
        // After recreation the current tab still loads its 2 rows.
        until("rows") { main.supportFragmentManager.findFragmentByTag("f${main.mBinding.viewPager.currentItem}")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
    }
}
