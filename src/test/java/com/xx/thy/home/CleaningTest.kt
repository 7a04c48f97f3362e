/*
 * Covers the cleaning screens: the order list with its tabs, the order detail, and the photo
 * report. openList logs in, opens the list route, and waits for three orders on the first page.
 * The photo report test walks the checks in order, missing photo and then missing area. It feeds a
 * camera result through PictureSelector's result intent and finally compares the uploaded image
 * with the original shot. The last test checks that a recreated list still loads its first tab.
 */
package com.xx.thy.home

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xx.thy.AppTest
import com.xx.thy.home.ui.cleaning.CleaningActivity
import com.xx.thy.home.ui.cleaning_info.CleaningInfoActivity
import com.xx.thy.home.ui.cleaning_photo.CleaningPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

class CleaningTest : AppTest() {
    private fun openList(): CleaningActivity {
        logIn()
        // Waits until the first tab's list holds all three orders.
        return open<CleaningActivity>("/home/Cleaning").also { screen ->
            until("orders") { screen.page(0, R.id.mRecyclerView).adapter!!.itemCount == 3 }
        }
    }

    @Test
    fun cleaningTabsFilterAndRowsLeadOn() {
        val screen = openList()
        val all = screen.page(0, R.id.mRecyclerView)
        // A row must span the list's full width.
        all.row(0).let { assertEquals(all.width, it.width) }
        assertEquals("3号楼2单元601", all.row(0).findViewById<TextView>(R.id.typeName).text)
        assertEquals("服务生效中", all.row(0).findViewById<TextView>(R.id.status).text)
        all.row(0).performClick()
        // The first row's order has id 1.
        assertEquals(1, nextStarted()!!.getIntExtra("id", 0))

        screen.mBinding.tabLayout.getTabAt(1)!!.select()
        // The second tab lists only the one paid order.
        until("paid") { screen.page(1, R.id.mRecyclerView).adapter?.itemCount == 1 }
        val paid = screen.page(1, R.id.mRecyclerView).row(0)
        assertEquals("已支付", paid.findViewById<TextView>(R.id.status).text)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.linear2).visibility)
    }

    @Test
    fun cleaningDetailShowsTheOrder() {
        logIn()
        for ((id, label) in listOf(2 to "已支付", 1 to "服务生效中")) {
            ARouter.getInstance().build("/home/CleaningInfo").withInt("id", id).navigation()
            val info = start<CleaningInfoActivity>(nextStarted()!!).mBinding
            // Waits for the order's status label, then checks its number against the server record
            // at index id - 1.
            until("order $id") { info.effective.text == label }
            assertEquals(server.home.cleanings[id - 1].asJsonObject["orderNum"].asString, info.orderNum.text)
            // Only order 1 shows the button; its click starts the photo screen, whose "item" extra
            // must mention BEDROOM.
            assertEquals(if (id == 1) View.VISIBLE else View.GONE, info.button.visibility)
            if (id == 1) info.button.performClick()
        }
        assertTrue(nextStarted()!!.getStringExtra("item")!!.contains("BEDROOM"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoReportChecksPhotoThenAreaThenSubmits() {
        openList().page(0, R.id.mRecyclerView).row(0).findViewById<View>(R.id.button).performClick()
        val photo = start<CleaningPhotoActivity>(nextStarted()!!)
        val b = photo.mBinding
        // Only two of the four area buttons are visible, in this order.
        assertEquals(listOf("客厅", "卧室"), listOf(b.but1, b.but2, b.but3, b.but4).filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        b.submit.performClick()
        // A submit with no photo is refused first.
        assertEquals("请拍摄现场照片", toast())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With storage granted, the first grid cell starts the camera for a result.
        b.mRecyclerView.row(0).performClick()
        val camera = shadowOf(photo).nextStartedActivityForResult
        val shot = File(app.cacheDir, "camera.jpg")
        // Writes a 320x240 JPEG as the camera's output.
        shot.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = shot.path })))
        // Retries the submit on each check until the refusal changes to the missing-area message.
        until("uploaded") { b.submit.performClick(); toast() == "请选择清洁项目" }
        // The watermarked copy is gone once uploaded.
        assertEquals(listOf("camera.jpg"), app.cacheDir.list()!!.filter { it.endsWith(".jpg") })

        // but1 is the first visible area; its type is sent as PARLOUR.
        b.but1.performClick()
        b.submit.performClick()
        until("submitted") { photo.isFinishing }
        assertEquals("提交成功", toast())
        val result = server.home.cleanings[0].asJsonObject["results"].asJsonArray[0].asJsonObject
        assertEquals("PARLOUR", result["type"].asString)
        // The upload is the photo with the area's name drawn on it.
        val uploaded = URL(result["images"].asString).readBytes()
        assertFalse(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).sameAs(BitmapFactory.decodeFile(shot.path)))
    }

    @Test
    fun aRecreatedScreenKeepsItsTabs() {
        logIn()
        val screen = recreated<CleaningActivity>("/home/Cleaning")
        // Orders must still load into the first page after the screen is recreated.
        until("orders") { screen.page(0, R.id.mRecyclerView).adapter!!.itemCount == 3 }
    }
}
