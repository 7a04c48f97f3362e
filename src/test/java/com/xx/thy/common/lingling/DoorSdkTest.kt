package com.xx.thy.common.lingling

import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import android.os.ParcelUuid
import com.google.gson.Gson
import com.talvelio.ddkm.LKeeloq.LKeeloqUtils
import com.talvelio.api.lling.LLingAdvCallback
import com.talvelio.api.lling.LLingOpenDoorConfig
import com.talvelio.api.lling.LLingOpenDoorHandler
import com.talvelio.api.lling.LLingOpenDoorStateListener
import com.talvelio.api.lling.ScanDeviceStateListener
import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin
import com.talvelio.api.lling.error.ParamException
import com.talvelio.api.lling.remote.RemoteOpenDoorHelper
import com.talvelio.api.lling.utils.time.TimeHelper
import com.xx.thy.device.StandInAir
import com.xx.thy.device.StandInDoor
import com.xx.thy.device.StandInWifiDoor
import com.xx.thy.server.DoorKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A setting of the door SDK (its store), as the app that embeds it would give. */
fun sdkSetting(name: String, value: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("lling_store", 0).edit().putString(name, value).commit()
}

/** The door SDK's calls the app itself does not make, each from the handler's public call. */
class DoorSdkTest : DoorTest() {
    private val handler get() = LLingOpenDoorHandler.getSingle(app)
    private val said = CopyOnWriteArrayList<String>()

    /** Door keys the server issues, key to the user's door account. */
    private fun keys(vararg serials: String, account: String = user): Map<String, String> =
        Gson().fromJson(DoorKeys.sdkKeys(account, 30, serials.associateWith { 1 }), Array<String>::class.java)
            .associateWith { account }

    private val opening = object : LLingOpenDoorStateListener() {
        override fun onFoundDevice(key: String?, sn: String?, type: Int) { said += "found $sn" }
        override fun onOpenSuccess(key: String?, sn: String?, type: Int) { said += "opened $sn" }
        override fun onOpenFaild(code: Int, type: Int, key: String?, sn: String?, msg: String?) { said += "failed $code" }
    }
    private val scanning = object : ScanDeviceStateListener {
        override fun onFoundDevice(key: String?, sn: String?, rssi: Int, type: Int) { said += "seen $sn" }
        override fun onScanComplete(type: Int) { said += "scanned $type" }
        override fun onScanFaild(code: Int, type: Int, key: String?, sn: String?, msg: String?) { said += "scan failed $code/$type" }
    }

    /** Runs the main looper's clock until the SDK says what, and gives what it said till then. */
    private fun await(what: String): List<String> {
        val end = System.currentTimeMillis() + 15_000
        while (said.none { it.startsWith(what) } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return said.toList().also { assert(it.any { s -> s.startsWith(what) }) { "no $what in $it" } }
    }

    @Test
    fun remoteOpenReachesOnlyNetworkedDoors() {
        sdkSetting("upload_url", server.baseUrl() + "lling/upload")
        server.door.online += "M12345678ABCD1"
        val results = CopyOnWriteArrayList<String>()
        val remote = object : RemoteOpenDoorHelper.OnRemoteOpenListener {
            override fun onSuccess(key: String, sn: String) { results += "opened $sn" }
            override fun onFail(key: String, sn: String) { results += "failed $sn" }
        }
        handler.remoteOpenDoor(keys("M12345678ABCD1").keys.first(), remote)
        handler.remoteOpenDoor(keys("M12345678ABCE2").keys.first(), remote)
        until("remote answers") { results.size == 2 }
        assertEquals(setOf("opened M12345678ABCD", "failed M12345678ABCE"), results.toSet())
        assertEquals(1, server.door.opened["M12345678ABCD1"])
        assertThrows(ParamException::class.java) { handler.remoteOpenDoor(keys("A12345678ABCD").keys.first(), remote) }
    }

    @Test
    fun directOpenUsesTheDoorTheLastScanSaw() {
        // A key no scan has seen goes the whole way: scan, then open.
        doors += StandInDoor.plain(adapter, "A12345678ABCE", "12:34:56:78:AB:CE", "LL52907", -60)
        handler.doDirectOpen(keys("A12345678ABCE").keys.first(), user, opening)
        assertEquals(listOf("found A12345678ABCE", "opened A12345678ABCE"), await("opened"))
        doors += StandInDoor.plain(adapter, "A12345678ABCD", "12:34:56:78:AB:CD", "LL52651", -50)
        val seen = keys("A12345678ABCD")
        handler.scanDevices(200, LLingOpenDoorConfig(10, seen), scanning)
        await("scanned")
        said.clear()
        handler.doDirectOpen(seen.keys.first(), user, opening)
        assert("found A12345678ABCD" !in await("opened A12345678ABCD"))
        assert(doors[1].opened > 0)
    }

    @Test
    fun scanTypeTwelveFollowsTheRadioThatOpensMore() {
        val store = app.getSharedPreferences("lling_store", 0)
        store.edit().putInt("KEY_OD_CNT2", 80).putInt("KEY_OD_CNT1", 20).commit()
        handler.scanDevices(200, LLingOpenDoorConfig(12, keys("A12345678ABCD")), scanning)
        assertEquals(listOf("scan failed 8/11"), await("scan failed"))
    }

    @Test
    fun stopScanEndsTheScanAtOnce() {
        handler.scanDevices(10_000, LLingOpenDoorConfig(10, keys("A12345678ABCD")), scanning)
        until("scan started") { BLEAdmin.isScanning.get() }
        val started = System.currentTimeMillis()
        handler.stopScan()
        await("scan failed 8")
        assert(System.currentTimeMillis() - started < 5_000)
    }

    @Test
    fun radiosGoOffAndOnAgain() {
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        handler.closeBluetoothWifi(app)
        assertEquals(listOf(false, false, false), listOf(adapter.isEnabled, wifi.isWifiEnabled, handler.checkStatus()))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        handler.openBluetoothWifiPosition(screen)
        assertEquals(listOf(true, true), listOf(adapter.isEnabled, wifi.isWifiEnabled))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity?.action)
    }

    @Test
    fun qrTimeIsTheServersOnceItAnswers() {
        server.door.clockAhead = 3_600_000
        assert(!TimeHelper.isInitialized())
        sdkSetting("time_url", server.baseUrl() + "lling/time")
        handler
        until("time synced") { TimeHelper.isInitialized() }
        assert(Math.abs(TimeHelper.getDate().time - System.currentTimeMillis() - 3_600_000) < 3_000)
        assertEquals(1, server.door.timeAsked)
    }

    @Test
    fun aPhoneWithoutBleOpensOverTheDoorsWifi() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        app.getSystemService(WifiManager::class.java).addNetwork(WifiConfiguration().apply { SSID = "\"home\"" })
        val door = StandInWifiDoor.start(app, "LLING52651", -50)
        try {
            val key = keys("A12345678ABCD")
            handler.scanDevices(200, LLingOpenDoorConfig(11, key), scanning)
            assertEquals(listOf("seen A12345678ABCD", "scanned 11"), await("scanned"))
            said.clear()
            handler.doOpenDoor(LLingOpenDoorConfig(1, key), opening)
            assertEquals(listOf("found A12345678ABCD", "opened A12345678ABCD"), await("opened"))
            assertEquals(1, door.opened)
        } finally {
            door.close()
        }
    }

    @Test
    @Config(shadows = [StandInAir::class])
    fun mKeysAdvertiseABeaconForATwelveDigitAccount() {
        val advertising = object : LLingAdvCallback {
            override fun onStartSuccess() { said += "advertising" }
            override fun onStartFail(errorCode: Int) { said += "refused $errorCode" }
            override fun onStopSuccess() { said += "stopped" }
            override fun onStopFail() { said += "not stopped" }
        }
        handler.startAdvertising(LLingOpenDoorConfig(1, keys("M12345678ABCD1")), advertising)
        handler.startAdvertising(LLingOpenDoorConfig(1, keys("M12345678ABCD1", account = "0A1B2C3D4E5F")), advertising)
        assertEquals(listOf("refused 105", "advertising"), await("advertising"))
        // 0x02 0x15, UUID (16), major = time byte 0 + F0, minor = time bytes 1 and 3, tx power.
        val (data, response) = StandInAir.sent.values.single()
        val beacon = data.manufacturerSpecificData[0x00E0]
        val time = "%08x".format(System.currentTimeMillis() / 1000)
        val major = "%02x%02X".format(beacon[18], beacon[19])
        assertEquals(listOf<Byte>(0x02, 0x15), beacon.take(2))
        assertEquals(time.substring(0, 2) + "F0", major)
        val plain = time.substring(4, 6) + "0A1B2C3D4E5F" + "000000000000000001"
        val uuid = ByteArray(64).also { LKeeloqUtils.encrypt(plain.toByteArray(), 64, (major + "%02x%02x".format(beacon[20], beacon[21])).toByteArray(), it) }
        assertEquals(String(uuid, 0, 32), beacon.copyOfRange(2, 18).joinToString("") { "%02X".format(it) })
        assertEquals(beacon.copyOfRange(18, 23).toList(), response.serviceData[ParcelUuid.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825")]!!.toList())
        handler.stopAdvertising(advertising)
        assertEquals(listOf("stopped", "0"), listOf(said.last(), "${StandInAir.sent.size}"))
    }
}
