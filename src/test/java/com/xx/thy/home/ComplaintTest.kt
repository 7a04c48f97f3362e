/*
 * Drives the complaint screens against the test server's home data. It checks paging, the per-row
 * action button and the detail screen. The two extensions above the class do the lookup: page
 * finds a tab's list through the fragment tagged "f" plus the tab index, and row forces a layout
 * so a row's holder exists. Each test logs in, opens the screen by its route, then reads the
 * server's complaint records through status to confirm that a click reached the server.
 */
package com.xx.thy.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xx.thy.AppTest
import com.xx.thy.home.ui.opinion.FeedBackActivity
import com.xx.thy.home.ui.opinion_info.FeedBackInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rows of the list a tab page shows. */
fun FragmentActivity.page(tab: Int, list: Int): RecyclerView =
    supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById(list)

/** A row's view, once the list has laid it out. */
fun RecyclerView.row(i: Int): View {
    // Measuring and laying out at a fixed 1080 by 4000 pixels gives the list real bounds, so it
    // binds rows. Without this, findViewHolderForAdapterPosition can return null and the !!
    // throws.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

class ComplaintTest : AppTest() {
    /**
     * Complaint ids start at 1 and the server list at 0, so status(1) reads complaints[0].
     */
    private fun status(id: Int) = server.home.complaints[id - 1].asJsonObject["status"].asString

    @Test
    fun complaintListPagesAndItsRowButtonHandles() {
        logIn()
        val screen = open<FeedBackActivity>("/home/FeedBack")
        until("first page") { screen.page(0, R.id.recycler_view).adapter!!.itemCount == 10 }
        settle()
        val list = screen.page(0, R.id.recycler_view)
        // autoLoadMore on the SmartRefreshLayout that wraps the list triggers the same load a
        // pull-up would.
        val more = { (list.parent as SmartRefreshLayout).autoLoadMore() }
        more()
        // One record lies beyond the first ten, so 11 rows means the second page arrived.
        until("second page") { list.adapter!!.itemCount == 11 }
        // Each pull loads only after its animation: let the clock run after it, so none is left pending.
        until("end") { more(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); toast() == "全部加载完成" }

        // The row must span the list's full width.
        list.row(0).let { assertEquals(list.width, it.width) }
        list.row(0).findViewById<View>(R.id.button).performClick()
        // The handled complaint leaves this tab, so the count falls from 11 to 10.
        until("handled") { status(1) == "VERIFY_SUCCESS" && list.adapter!!.itemCount == 10 }

        screen.mBinding.tabLayout.getTabAt(1)!!.select()
        // The tab-1 fragment exists only once its tab is selected, hence the safe call on adapter
        // while waiting.
        until("in hand") { screen.page(1, R.id.recycler_view).adapter?.itemCount == 2 }
        val inHand = screen.page(1, R.id.recycler_view)
        inHand.row(0).findViewById<View>(R.id.button).performClick()
        // Completing the complaint removes it from the tab, so 2 rows become 1.
        until("completed") { status(1) == "COMPLETE" && inHand.adapter!!.itemCount == 1 }
    }

    @Test
    fun complaintDetailHandlesThenCompletes() {
        logIn()
        val screen = open<FeedBackActivity>("/home/FeedBack")
        until("list") { screen.page(0, R.id.recycler_view).adapter!!.itemCount > 0 }
        screen.page(0, R.id.recycler_view).row(0).performClick()
        // The row click started the detail activity; its intent is taken from nextStarted and
        // started here.
        val detail = start<FeedBackInfoActivity>(nextStarted()!!)
        val b = detail.mBinding
        assertEquals("张女士", b.contactsUser.text)
        assertEquals(2, b.mRecyclerView.adapter!!.itemCount)
        assertEquals("去处理", b.button.text)
        b.button.performClick()
        // One button walks the status through two steps: its label changes after the first press
        // and it hides after the second.
        until("handled") { status(1) == "VERIFY_SUCCESS" && b.button.text == "已完成" }
        b.button.performClick()
        until("completed") { status(1) == "COMPLETE" && b.button.visibility == View.GONE }

        // A complaint without photos hides their row; a cancelled one offers no button.
        ARouter.getInstance().build("/home/FeedBackINFO").withString("item", server.home.complaints[13].toString()).navigation()
        // Index 13 is the fourteenth record, passed as the serialised "item" extra that the detail
        // screen is opened with.
        val cancelled = start<FeedBackInfoActivity>(nextStarted()!!).mBinding
        assertEquals(View.GONE, cancelled.mView.visibility)
        assertEquals(View.GONE, cancelled.button.visibility)
    }

    @Test
    fun aRecreatedListKeepsItsTabs() {
        logIn()
        // After recreation the pages must again be found under their fragment tags, or page(0,
        // ...) has no fragment to read.
        val screen = recreated<FeedBackActivity>("/home/FeedBack")
        until("first page") { screen.page(0, R.id.recycler_view).adapter!!.itemCount == 10 }
    }
}
