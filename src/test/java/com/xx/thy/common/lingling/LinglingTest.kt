package com.xx.thy.common.lingling

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talvelio.api.cache.KeyValueCache
import com.talvelio.api.lling.DoorOpenManager
import com.talvelio.api.lling.LLingOpenDoorHandler
import com.talvelio.api.lling.OpenDoorManager
import com.talvelio.api.lling.bluetooth.BLE.AutoBLEOpenOperator
import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin
import com.talvelio.api.lling.bluetooth.BLE.BLEScanOperator
import com.talvelio.api.lling.bluetooth.BLE.ScanDeviceForBluetoothHelper
import com.talvelio.api.lling.bluetooth.OpenDoorForBluetoothHelper
import com.talvelio.api.lling.bluetooth.BLE.BleProxy
import com.talvelio.api.lling.remote.RemoteOpenDoorHelper
import com.talvelio.api.lling.wifi.ApWifiHelper
import com.talvelio.api.lling.wifi.OpenDoorForWifiHelper
import com.talvelio.api.lling.wifi.WifiConnector
import com.talvelio.api.lling.wifi.WifiDeviceScanner
import com.talvelio.api.statistics.LogUploader
import com.ralrelia.qr.clock.ServerClock
import com.ralrelia.qr.clock.TimeManager
import com.xx.thy.AppTest
import com.xx.thy.comtool.R
import com.xx.thy.comtool.main.MainActivity
import com.google.gson.JsonObject
import com.xx.thy.device.StandInDoor
import com.xx.thy.server.DoorKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A phone with Bluetooth on, the doors a test puts in range, and the door SDK forgotten after. */
abstract class DoorTest : AppTest() {
    /**
     * A getter, so each read asks the app's BluetoothManager for its adapter instead of keeping
     * the first one.
     */
    val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    /**
     * Each door added here is closed in switchOff, so none keeps advertising into the next test.
     */
    val doors = mutableListOf<StandInDoor>()
    /**
     * The account id that opensAnNbDoorForItsAccount binds its door to;
     * anNbDoorRefusesAnotherAccount binds to id 8 instead.
     */
    val user = DoorKeys.linglingId(1)

    @Before
    fun bluetoothOn() {
        // Declares LE support on the shadow package manager and enables the shadow adapter before
        // any test body runs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
    }

    /** The SDK keeps its singletons, with the first context and adapter, for the process's life. */
    @After
    fun switchOff() {
        doors.forEach { it.close() }
        (TimeManager::class.java.getDeclaredField("clock").apply { isAccessible = true }.get(null) as ServerClock?)?.stop()
        // For each listed class, a static field whose type is the class itself counts as its
        // singleton. Its Handlers are cleared, and then the field is set to null, so the next test
        // builds a fresh instance with its own context and adapter.
        listOf(
            LLingOpenDoorHandler::class.java, DoorOpenManager::class.java, OpenDoorManager::class.java,
            ScanDeviceForBluetoothHelper::class.java, BLEScanOperator::class.java, BLEAdmin::class.java,
            OpenDoorForBluetoothHelper::class.java, AutoBLEOpenOperator::class.java, KeyValueCache::class.java,
            LogUploader::class.java, RemoteOpenDoorHelper::class.java, BleProxy::class.java,
            WifiDeviceScanner::class.java, WifiConnector::class.java, TimeManager::class.java,
            OpenDoorForWifiHelper::class.java, ApWifiHelper::class.java
        ).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == type }
                .forEach { it.isAccessible = true; it.get(null)?.let(::cancelPosts); it.set(null, null) }
        }
        // isScanning is not a field of BLEAdmin's own type, so the loop above skips it. Resetting
        // it here keeps a scan flag left set by one test out of the next.
        BLEAdmin.isScanning.set(false)
    }

    /** A forgotten singleton's timeouts, posted on the main looper, would fire in the next test. */
    private fun cancelPosts(singleton: Any) = singleton.javaClass.declaredFields
        .filter { Handler::class.java.isAssignableFrom(it.type) }
        .forEach { it.isAccessible = true; (it.get(singleton) as Handler?)?.removeCallbacksAndMessages(null) }
}

/** The home tab's "开门": keys from login, a scan for the doors in range, the open. */
class LinglingTest : DoorTest() {

    /** The steward may open these doors; login stores the account and a key for each. */
    private fun logInFor(vararg serials: String) {
        // Adds a "doors" object to the login record that maps each serial to its 1-based position.
        // For example, ("A12345678ABCE", "A12345678ABCD") gives {A12345678ABCE: 1, A12345678ABCD:
        // 2}.
        server.login.byPhone("13800000001")!!.add("doors", JsonObject().apply {
            serials.forEachIndexed { i, serial -> addProperty(serial, i + 1) }
        })
        logIn()
    }

    /**
     * Builds a door advertising the given serial, MAC, name and RSSI, and registers it for closing
     * after the test.
     */
    private fun plainDoor(serial: String, mac: String, name: String, rssi: Int) =
        StandInDoor.plain(adapter, serial, mac, name, rssi).also { doors += it }

    /** Taps "开门" and waits for what the home tab is told. */
    private fun openDoor(): String {
        // A copy-on-write list, so appends from the listener and reads from runUntil need no lock.
        val said = CopyOnWriteArrayList<String>()
        // Success and error texts go into the same list, and the first one is the result.
        Lingling.setInterface(object : Lingling.OpenDoorListener {
            override fun onSuccess(data: String) { said += data }
            override fun onError(error: String) { said += error }
        })
        // A freshly set-up FragmentActivity hosts the permission check that starts the open.
        Lingling.checkPermissions(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        runUntil { said.isNotEmpty() }
        // Gives "nothing" when 20 s pass with no callback, so the assertion shows a readable
        // mismatch.
        return said.firstOrNull() ?: "nothing"
    }

    /** Lets the clock run while the SDK and the doors talk, for up to 20 s. */
    private fun runUntil(done: () -> Boolean) {
        // The deadline is wall-clock time. Each pass sleeps at least 10 ms, so there are at most
        // about 2000 passes, advancing up to about 200 s of looper time.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Moves the paused main looper's clock on by 100 ms, running the SDK's posts and
            // timeouts that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun theHomeTabsButtonOpensTheDoor() {
        // Only this test grants location and Bluetooth permissions; the others call
        // checkPermissions without them.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, BLUETOOTH, BLUETOOTH_ADMIN)
        val door = plainDoor("A12345678ABCD", "12:34:56:78:AB:CD", "LL52651", -50)
        logInFor("A12345678ABCD")
        // The screen started after login is the main screen, built here from that intent.
        val main = start<MainActivity>(nextStarted()!!)
        val button = main.findViewById<View>(R.id.lingling)
        val progress = main.findViewById<View>(R.id.mProgressBar)
        until("dashboard") { button.isShown }
        button.performClick()
        // The progress bar must already show right after the click, before any looper time passes.
        assertTrue(progress.isShown)
        // This path is watched through the toast, not through a listener like openDoor uses.
        runUntil { toast() == "开锁成功" }
        assertEquals(1, door.opened)
        assertFalse(progress.isShown)
    }

    @Test
    fun opensTheStrongestDoorInRange() {
        // Two doors are in range at RSSI -80 and -50. Since -50 is the stronger signal, only the
        // near door may open.
        val far = plainDoor("A12345678ABCE", "12:34:56:78:AB:CE", "LL52907", -80)
        val near = plainDoor("A12345678ABCD", "12:34:56:78:AB:CD", "LL52651", -50)
        // Points the SDK's log upload at the test server so the open can be checked there.
        sdkSetting("upload_url", server.baseUrl() + "lling/upload")
        logInFor("A12345678ABCE", "A12345678ABCD")
        assertEquals("开锁成功", openDoor())
        assertEquals(1, near.opened)
        assertEquals(0, far.opened)
        // The log arrives after the result, so the test waits for it.
        until("open log") { server.door.logs.isNotEmpty() }
        assertEquals("A12345678ABCD", server.door.logs[0]["deviceCode"].asString)
        assertEquals(1, server.door.logs[0]["openResult"].asInt)
    }

    @Test
    fun opensAnNbDoorForItsAccount() {
        // An nb door bound to `user`, the account that logs in below.
        val door = StandInDoor.nb(adapter, "B112233445566", "11:22:33:44:55:66", "LL26197", -60, user).also { doors += it }
        logInFor("B112233445566")
        assertEquals("开锁成功", openDoor())
        assertEquals(1, door.opened)
    }

    @Test
    fun anNbDoorRefusesAnotherAccount() {
        // Bound to account id 8 rather than `user`, so the open must fail with no open counted.
        val door = StandInDoor.nb(adapter, "B112233445566", "11:22:33:44:55:66", "LL26197", -60, DoorKeys.linglingId(8))
            .also { doors += it }
        logInFor("B112233445566")
        assertEquals("开锁失败", openDoor())
        assertEquals(0, door.opened)
    }

    @Test
    fun noDoorInRangeFails() {
        // A key is issued but no door is advertising, so the scan finds nothing to open.
        logInFor("A12345678ABCD")
        assertEquals("开锁失败", openDoor())
    }

    @Test
    fun withoutKeysTheStewardMustGrantThem() {
        // With no logIn and no keys stored, the open ends with the ask-the-steward message.
        assertEquals("该功能暂未得到授权，请联系管家", openDoor())
    }
}
