/*
 * Exercises the inspection module: the task list and detail, NFC punch-in against a stored task,
 * the processing screen's checks, and card binding and reading. Before each test the phone reports
 * NFC and the Room database is emptied, so a test that needs a task stores one with keepTask1. go
 * opens a screen for task 1 at an item position. punch opens punch-in, starts a scan and taps a
 * StandInTag. answer presses a button on the latest AlertDialog. Results are checked on screen, in
 * the database and in the test server's data.
 */
package com.xx.thy.inspect

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xx.thy.AppTest
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.Inspection
import com.xx.thy.common.utils.NfcUtils
import com.xx.thy.device.StandInTag
import com.xx.thy.home.net.Info
import com.xx.thy.inspect.ui.big_picture.ImageActivity
import com.xx.thy.inspect.ui.binding.BindingCardActivity
import com.xx.thy.inspect.ui.card.PunchCardActivity
import com.xx.thy.inspect.ui.home.InspectFragment
import com.xx.thy.inspect.ui.home.InspectMain
import com.xx.thy.inspect.ui.info.InspectInfoActivity
import com.xx.thy.inspect.ui.processing.ProcessingActivity
import com.xx.thy.inspect.ui.read.ReadNFCActivity
import com.xx.thy.inspect.ui.schedule.ScheduleActivity
import com.xx.thy.inspect.ui.write.WriteNFCActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class InspectTest : AppTest() {
    /**
     * A getter, so each use reads AppDataBase.instance at that moment.
     */
    private val db get() = AppDataBase.instance

    @Before
    fun phoneHasNfcAndNoTasks() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // Clearing every table keeps tasks and completions from one test out of the next.
        db.clearAllTables()
    }

    /** Task 1 kept on the phone, as the main screen keeps today's tasks. */
    private fun keepTask1() {
        // The Info is parsed from the server's first task, so the stored items match what the
        // server holds for task 1.
        db.getInspectionDao().insertAll(Inspection(1, "一号楼巡检", "", 0, 3, Gson().fromJson(server.inspect.tasks[0], Info::class.java)))
    }

    private fun <T : Activity> go(path: String, position: Int = 0): T {
        // Every route gets id 1, the task keepTask1 stores. position selects an item within it;
        // processing uses 1.
        ARouter.getInstance().build(path).withInt("id", 1).withInt("position", position).navigation()
        return start(nextStarted()!!)
    }

    /**
     * Unlike the ComplaintTest helper, this forces no layout, so the row must already be bound.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun answer(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Idling lets work posted by the dialog's click run before the caller asserts.
        idle()
    }

    @Test
    fun taskListPagesAndOpensDetailProgressAndPhotos() {
        logIn()
        // Ten copies of task 1 with ids 50 to 59 make 12 tasks: 10 on the first page and 2 on the
        // second.
        repeat(10) { server.inspect.tasks.add(server.inspect.tasks[1].asJsonObject.deepCopy().apply { addProperty("id", 50 + it) }) }
        // The first item is made qualified with two image entries, so its detail row can open the
        // viewer, which then shows 1 of 2.
        server.inspect.tasks[0].asJsonObject["items"].asJsonArray[0].asJsonObject.apply {
            addProperty("qualified", true); add("images", Gson().toJsonTree(listOf("u1", "u2")))
        }
        val main = open<InspectMain>("/inspect/main")
        val list = { main.findViewById<RecyclerView>(R.id.recycler_view) }
        until("tasks") { list()?.adapter?.itemCount == 10 }
        settle()
        (main.supportFragmentManager.fragments[0] as InspectFragment).onLoadMore(main.findViewById(R.id.smart_layout))
        // 10 + 2 = 12 once the second page lands.
        until("page 2") { list().adapter!!.itemCount == 12 }
        assertEquals("项目名称：一号楼巡检", list().row(0).findViewById<TextView>(R.id.tv_name).text)
        list().row(0).performClick()
        val info = start<InspectInfoActivity>(nextStarted()!!)
        until("detail") { info.mBinding.tvName.text == "一号楼巡检" }
        idle()
        // rb_left in the first item row opens the image viewer on that item's two images.
        info.mBinding.recyclerView.row(0).findViewById<TextView>(R.id.rb_left).performClick()
        val image = start<ImageActivity>(nextStarted()!!)
        assertEquals("1/2", image.mBinding.tvTitle.text)
        // The title bar's operate button comes from the service module's R class, hence the full
        // name.
        info.findViewById<View>(com.xx.thy.service.R.id.title_layout_operate).performClick()
        val schedule = start<ScheduleActivity>(nextStarted()!!)
        until("progress") { schedule.mBinding.tvText2.text == "王管家" }
        assertEquals(1, schedule.mBinding.recyclerView.adapter!!.itemCount)
    }

    /** Opens punch-in for task 1, starts a scan and holds the tag to the phone. */
    private fun punch(code: String) = go<PunchCardActivity>("/inspect/PunchCardActivity").apply {
        // The button starts the scan; tap then delivers the tag and must report that it was
        // handled.
        mBinding.button.performClick()
        assertTrue(StandInTag(code).tap(this))
    }

    @Test
    fun punchInMatchesTheTagAgainstTheTask() {
        logIn()
        keepTask1()
        // A code that is not among task 1's points is refused with a toast.
        punch("NFC-9999")
        assertEquals("巡检项目不包含此巡检点", toast())
        // 合格 without a photo: stored for upload, counted, item marked.
        punch("NFC-0011")
        answer(BUTTON_POSITIVE)
        assertEquals("打卡成功", toast())
        punch("NFC-0013")
        answer(BUTTON_POSITIVE)
        // Completions are stored in punch order, 11 then 13, and the stored task counts two.
        assertEquals(listOf(11, 13), db.getCompleteDao().getAllCompletes().map { it.id })
        assertEquals(2, db.getInspectionDao().getInspection(1)!!.completeCount)
        // A point that is already completed is refused.
        punch("NFC-0011")
        assertEquals("一号楼大堂已巡检", toast())
        // 合格 with a photo and 不合格 go on to the result screen.
        punch("NFC-0012")
        answer(BUTTON_POSITIVE)
        // NFC-0012 is item position 1. A positive answer for it leads to the result screen with
        // qualified true.
        nextStarted()!!.run { assertEquals(1, getIntExtra("position", -1)); assertTrue(getBooleanExtra("qualified", false)) }
        punch("NFC-0012")
        answer(BUTTON_NEGATIVE)
        // The default is true, so a missing extra would fail the check.
        assertEquals(false, nextStarted()!!.getBooleanExtra("qualified", true))
    }

    @Test
    fun processingNeedsRemarkAndPhoto() {
        logIn()
        keepTask1()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Position 1 is the item for NFC-0012, whose completion is later read by id 12.
        val screen = go<ProcessingActivity>("/inspect/processing", 1)
        screen.mBinding.button.performClick()
        // The remark is checked before the photo, so each message appears in turn.
        assertEquals("请输入巡检描述", toast())
        screen.mBinding.etRemark.setText("门锁损坏")
        screen.mBinding.button.performClick()
        assertEquals("您还没有拍照", toast())
        idle()
        screen.mBinding.mRecyclerView.row(0).performClick()
        idle()
        // putIntentResult builds the result intent carrying one LocalMedia path.
        val photo = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = "/sdcard/p.jpg" }))
        // Replays the pending startActivityForResult with RESULT_OK, as if the picker had returned
        // the photo.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, photo)
        screen.mBinding.button.performClick()
        assertEquals("打卡成功", toast())
        val done = db.getCompleteDao().getComplete(12)!!
        // Comparing pairs checks the stored images and the qualified flag together; processing
        // stores false.
        assertEquals(listOf("/sdcard/p.jpg") to false, done.images to done.qualified)
        // The item at position 1 inside the stored task is marked too.
        assertEquals(false, db.getInspectionDao().getInspection(1)!!.info!!.items[1].qualified)
    }

    @Test
    fun cardsAreWrittenBoundAndRead() {
        logIn()
        val cards = open<BindingCardActivity>("/inspect/BindingCardActivity")
        until("cards") { cards.mBinding.mRecyclerView.adapter!!.itemCount == 8 }
        idle()
        // Row 4 is the position whose button still offers binding.
        val row = cards.mBinding.mRecyclerView.row(4).findViewById<TextView>(R.id.button)
        assertEquals("绑卡", row.text)
        row.performClick()
        val write = start<WriteNFCActivity>(nextStarted()!!)
        write.mBinding.button.performClick()
        // A tag without a code, which the write screen fills in.
        val tag = StandInTag()
        assertTrue(tag.tap(write))
        until("bound") { toast() == "绑卡成功" }
        // Reading the same tag returns the code written for position 4.
        assertEquals("NFC-0022", NfcUtils.readNFCFromTag(tag.intent()))
        // The server recorded a bind time for that position.
        assertTrue(server.inspect.positions[4].asJsonObject["lastBindTime"].asString.isNotEmpty())
        val read = open<ReadNFCActivity>("/inspect/readnfc")
        read.mBinding.button.performClick()
        tag.tap(read)
        // as? keeps the wait going instead of throwing while the latest dialog is of another type.
        until("answer") { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.findViewById<TextView>(R.id.title)?.text == "巡检点：车库水泵房" }
        // A code bound to no point is refused.
        StandInTag("NFC-0041").tap(read)
        until("refusal") { toast() == "此卡未绑定巡检点" }
    }

    @Test
    fun anEmptyLaterPageLeavesTheRowsShown() {
        logIn()
        repeat(10) { server.inspect.tasks.add(server.inspect.tasks[1].asJsonObject.deepCopy().apply { addProperty("id", 50 + it) }) }
        val main = open<InspectMain>("/inspect/main")
        val list = { main.findViewById<RecyclerView>(R.id.recycler_view) }
        until("tasks") { list()?.adapter?.itemCount == 10 }
        settle()
        // Removing the ten copies makes the second page come back empty.
        repeat(10) { server.inspect.tasks.remove(server.inspect.tasks.size() - 1) }
        (main.supportFragmentManager.fragments[0] as InspectFragment).onLoadMore(main.findViewById(R.id.smart_layout))
        settle()
        assertEquals(10, list().adapter!!.itemCount)
        // The 10 rows already loaded stay, and the empty view stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_empty).visibility)
    }
}
