package com.xx.thy.repair

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xx.thy.AppTest
import com.xx.thy.repair.ui.complete.CompleteActivity
import com.xx.thy.repair.ui.contacts.ContactsActivity
import com.xx.thy.repair.ui.home.RepairFragment
import com.xx.thy.repair.ui.home.RepairMain
import com.xx.thy.repair.ui.info.RepairInfoActivity
import com.xx.thy.repair.ui.schedule.ScheduleActivity
import com.xx.thy.repair.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class RepairTest : AppTest() {
    private fun order(id: Int): JsonObject = server.repair.orders.map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun <T : Activity> route(path: String, id: Int, extras: Intent.() -> Unit = {}): T {
        ARouter.getInstance().build(path).withInt("id", id).navigation()
        return start(nextStarted()!!.apply(extras))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list of the tab that the "type" extra opens. */
    private fun tab(type: Int?): RecyclerView {
        ARouter.getInstance().build("/repair/main").apply { if (type != null) withInt("type", type) }.navigation()
        val main = start<RepairMain>(nextStarted()!!)
        val position = main.mBinding.viewPager.currentItem
        lateinit var list: RecyclerView
        until("rows") {
            val page = (main as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isResumed && it.tag == "f$position" }
            list = page?.view?.findViewById(R.id.recycler_view) ?: return@until false
            list.childCount > 0
        }
        return list
    }

    @Test
    fun waitingListPagesAndClaimTakesTheRow() {
        logIn()
        repeat(11) { server.repair.orders.add(order(102).deepCopy().apply { addProperty("id", 300 + it) }) }
        val list = tab(null)
        assertEquals(10, list.adapter!!.itemCount)
        val fragment = (list.context as FragmentActivity).supportFragmentManager.fragments.first() as RepairFragment
        val refresh = (list.parent as View)
        fragment.onLoadMore(refresh as com.scwang.smart.refresh.layout.api.RefreshLayout)
        until("page 2") { list.adapter!!.itemCount == 13 }
        fragment.onLoadMore(refresh)
        until("end") { toast() == "全部加载完成" }
        assertEquals(13, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<View>(R.id.tv_receive).performClick()
        until("claimed") { list.adapter!!.itemCount == 12 }
        assertEquals("VERIFY_SUCCESS", order(101)["status"].asString)
    }

    @Test
    fun rowsFollowTheStatus() {
        logIn()
        val waiting = tab(1).getChildAt(0)
        assertEquals("认领工单", waiting.findViewById<TextView>(R.id.tv_receive).text)
        assertEquals(View.VISIBLE, waiting.findViewById<View>(R.id.transfer).visibility)
        val working = tab(2).getChildAt(0)
        assertEquals("查看详情", working.findViewById<TextView>(R.id.tv_receive).text)
        assertEquals(View.GONE, working.findViewById<View>(R.id.transfer).visibility)
        val done = tab(3)
        assertEquals(3, done.adapter!!.itemCount)
        assertTrue(texts(done.getChildAt(0)).contains("待支付：¥80"))
        assertTrue(texts(done.getChildAt(1)).contains("已支付：¥0"))
        assertTrue(texts(done.getChildAt(1)).contains("报修人：孙先生 13900000105"))
    }
}
