package com.xx.thy.common.lingling

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import android.os.ParcelUuid
import android.util.Base64
import com.google.gson.Gson
import com.ralrelia.qr.section.DeviceAuthSection
import com.smart.ssm.util.DesJniDeviceUtil
import com.ralrelia.qr.section.V3ConfigSection
import com.talvelio.ddkm.LKeeloq.LKeeloqUtils
import com.talvelio.api.lling.DoorOpenManager
import com.talvelio.api.lling.LLingAdvCallback
import com.talvelio.api.lling.LLingOpenDoorConfig
import com.talvelio.api.lling.LLingOpenDoorHandler
import com.talvelio.api.lling.LLingOpenDoorStateListener
import com.talvelio.api.lling.OpenDoorCallback
import com.talvelio.api.lling.OpenDoorManager
import com.talvelio.api.lling.ScanDeviceStateListener
import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin
import com.talvelio.api.lling.bluetooth.BLE.LLingBLEGattCallback
import com.talvelio.api.lling.bluetooth.BLE.LLingMBLEGattCallback
import com.talvelio.api.lling.bluetooth.BLE.LLingNBBLEGattCallback
import com.talvelio.api.lling.bluetooth.BLE.beacon.BeaconUtils
import com.talvelio.api.lling.bluetooth.BluetoothSocketHelper
import com.talvelio.api.lling.error.ParamException
import com.talvelio.api.lling.remote.RemoteOpenDoorHelper
import com.talvelio.api.lling.utils.DoorProtocolUtils
import com.talvelio.api.lling.utils.KeyPrefs
import com.talvelio.api.lling.utils.time.TimeHelper
import com.talvelio.api.lling.wifi.OpenDoorForWifiHelper
import com.talvelio.api.lling.wifi.WifiConnector
import com.talvelio.api.lling.wifi.WifiStaticIpUtils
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
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher

/** A setting of the door SDK (its store), as the app that embeds it would give. */
fun sdkSetting(name: String, value: String) {
    // commit() writes synchronously, so the value is already in the store when the SDK reads it on
    // the next line; the store name matches the one `scanTypeTwelveFollowsTheRadioThatOpensMore`
    // edits directly.
    RuntimeEnvironment.getApplication().getSharedPreferences("lling_store", 0).edit().putString(name, value).commit()
}

/** The door SDK's calls the app itself does not make, each from the handler's public call. */
class DoorSdkTest : DoorTest() {
    /**
     * A getter rather than a stored field, so the handler is fetched for the Application of the
     * running test each time it is used.
     */
    private val handler get() = LLingOpenDoorHandler.getSingle(app)
    /**
     * Listeners may be called on threads other than the test's; a copy-on-write list lets `await`
     * read it while they append.
     */
    private val said = CopyOnWriteArrayList<String>()

    /** Door keys the server issues, key to the user's door account. */
    private fun keys(vararg serials: String, account: String = user): Map<String, String> =
        Gson().fromJson(DoorKeys.sdkKeys(account, 30, serials.associateWith { 1 }), Array<String>::class.java)
            .associateWith { account }

    /**
     * Each phrase starts with a fixed word ("found", "opened", "failed") that `await` and the
     * assertions match; the open code is included so a test can tell failures apart.
     */
    private val opening = object : LLingOpenDoorStateListener() {
        override fun onFoundDevice(key: String?, sn: String?, type: Int) { said += "found $sn" }
        override fun onOpenSuccess(key: String?, sn: String?, type: Int) { said += "opened $sn" }
        override fun onOpenFaild(code: Int, type: Int, key: String?, sn: String?, msg: String?) { said += "failed $code" }
    }
    /**
     * A scan failure carries both the code and the scan type, for example "scan failed 8/11",
     * because a type 12 scan reports under another type.
     */
    private val scanning = object : ScanDeviceStateListener {
        override fun onFoundDevice(key: String?, sn: String?, rssi: Int, type: Int) { said += "seen $sn" }
        override fun onScanComplete(type: Int) { said += "scanned $type" }
        override fun onScanFaild(code: Int, type: Int, key: String?, sn: String?, msg: String?) { said += "scan failed $code/$type" }
    }

    /** Runs the main looper's clock until the SDK says what, and gives what it said till then. */
    private fun await(what: String): List<String> {
        // A wall-clock cap of 15 s; the looper clock below moves much faster than this.
        val end = System.currentTimeMillis() + 15_000
        while (said.none { it.startsWith(what) } && System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock 100 ms ahead on each pass, so the SDK's delayed
            // posts and timeouts fire without waiting real time; the sleep gives worker threads
            // time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Returns a snapshot of everything said so far, including what came before the awaited
        // phrase, so a test can check the order of the whole exchange.
        return said.toList().also { assert(it.any { s -> s.startsWith(what) }) { "no $what in $it" } }
    }

    @Test
    fun remoteOpenReachesOnlyNetworkedDoors() {
        sdkSetting("upload_url", server.baseUrl() + "lling/upload")
        // Only the channel-1 serial is marked online; the second key below names a door the server
        // does not reach.
        server.door.online += "M12345678ABCD1"
        val results = CopyOnWriteArrayList<String>()
        val remote = object : RemoteOpenDoorHelper.OnRemoteOpenListener {
            override fun onSuccess(key: String, sn: String) { results += "opened $sn" }
            override fun onFail(key: String, sn: String) { results += "failed $sn" }
        }
        handler.remoteOpenDoor(keys("M12345678ABCD1").keys.first(), remote)
        handler.remoteOpenDoor(keys("M12345678ABCE2").keys.first(), remote)
        // The two replies may come in either order, so the results are compared as a set.
        until("remote answers") { results.size == 2 }
        // The serial in each reply has lost its last character, the channel: "M12345678ABCD1" is
        // reported as "M12345678ABCD".
        assertEquals(setOf("opened M12345678ABCD", "failed M12345678ABCE"), results.toSet())
        // The server counts opens by the full serial, channel included.
        assertEquals(1, server.door.opened["M12345678ABCD1"])
        // A serial of type A is not a networked door; the call throws at once instead of reporting
        // through the listener.
        assertThrows(ParamException::class.java) { handler.remoteOpenDoor(keys("A12345678ABCD").keys.first(), remote) }
    }

    @Test
    fun directOpenUsesTheDoorTheLastScanSaw() {
        // A key no scan has seen goes the whole way: scan, then open.
        doors += StandInDoor.plain(adapter, "A12345678ABCE", "12:34:56:78:AB:CE", "LL52907", -60)
        // No scan has seen this key yet, so the open first finds the door and then opens it, and
        // both steps are reported.
        handler.doDirectOpen(keys("A12345678ABCE").keys.first(), user, opening)
        assertEquals(listOf("found A12345678ABCE", "opened A12345678ABCE"), await("opened"))
        doors += StandInDoor.plain(adapter, "A12345678ABCD", "12:34:56:78:AB:CD", "LL52651", -50)
        val seen = keys("A12345678ABCD")
        // The scan records the second door, so the direct open that follows can use it without
        // searching again.
        handler.scanDevices(200, LLingOpenDoorConfig(10, seen), scanning)
        await("scanned")
        // Cleared so that the next await shows only the second open.
        said.clear()
        handler.doDirectOpen(seen.keys.first(), user, opening)
        // No "found" phrase appears: the door came from the scan's result, not from a new search.
        assert("found A12345678ABCD" !in await("opened A12345678ABCD"))
        assert(doors[1].opened > 0)
    }

    @Test
    fun anMDoorOpensOnTheScanPathForItsAccountAlone() {
        val door = StandInDoor.m(adapter, "M12345678ABCD", "12:34:56:78:AB:CD", "LL52651", -50, user, 1).also { doors += it }
        handler.doOpenDoor(LLingOpenDoorConfig(1, keys("M12345678ABCD1")), opening)
        assertEquals(listOf("found M12345678ABCD1", "opened M12345678ABCD1"), await("opened"))
        // Waits a second of real time while the looper runs, letting the first link close before
        // the second open.
        settle() // the link closes before the next open
        said.clear()
        // Same serial, but the keys are issued to another account: the door is found, then refuses
        // with code 4.
        handler.doOpenDoor(LLingOpenDoorConfig(1, keys("M12345678ABCD1", account = DoorKeys.linglingId(8))), opening)
        assertEquals(listOf("found M12345678ABCD1", "failed 4"), await("failed"))
        // The door counts only the open made with its own account's key.
        assertEquals(1, door.opened)
    }

    @Test
    fun scanTypeTwelveFollowsTheRadioThatOpensMore() {
        val store = app.getSharedPreferences("lling_store", 0)
        // The counter under KEY_OD_CNT2 (80) is set higher than the one under KEY_OD_CNT1 (20).
        store.edit().putInt("KEY_OD_CNT2", 80).putInt("KEY_OD_CNT1", 20).commit()
        handler.scanDevices(200, LLingOpenDoorConfig(12, keys("A12345678ABCD")), scanning)
        // With these counts, a type 12 scan reports its failure as type 11, with code 8.
        assertEquals(listOf("scan failed 8/11"), await("scan failed"))
    }

    @Test
    fun stopScanEndsTheScanAtOnce() {
        // A scan that would run far longer than the test waits.
        handler.scanDevices(10_000, LLingOpenDoorConfig(10, keys("A12345678ABCD")), scanning)
        // Waits until the BLE scan has really started, so stopScan has something to stop.
        until("scan started") { BLEAdmin.isScanning.get() }
        val started = System.currentTimeMillis()
        handler.stopScan()
        // Stopping reports a failure with code 8; the 5 s bound below is on real time, while await
        // moves the looper clock.
        await("scan failed 8")
        assert(System.currentTimeMillis() - started < 5_000)
    }

    @Test
    fun radiosGoOffAndOnAgain() {
        val wifi = app.getSystemService(WifiManager::class.java)
        // With the GPS provider off, checkStatus stays false even after the radios return.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        handler.closeBluetoothWifi(app)
        assertEquals(listOf(false, false, false), listOf(adapter.isEnabled, wifi.isWifiEnabled, handler.checkStatus()))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Turning the radios back on needs an activity: location cannot be switched on by the app,
        // so the SDK opens the location settings screen instead.
        handler.openBluetoothWifiPosition(screen)
        assertEquals(listOf(true, true), listOf(adapter.isEnabled, wifi.isWifiEnabled))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity?.action)
    }

    /** What a door reads from a QR: the stand-in KeeLoq run backwards over 8-digit blocks. */
    private fun decrypt(hex: String, key: String = "12341234"): String {
        // Packs the bytes of the key text into one Long, first byte highest; eight characters fill
        // all 64 bits.
        val k = key.toByteArray().fold(0L) { k, b -> k shl 8 or (b.toLong() and 0xFF) }
        // Each block of 8 hex digits is one 32-bit word; it is parsed as a Long because values
        // from 80000000 upward do not fit a signed Int.
        return hex.chunked(8).joinToString("") { block ->
            var x = block.toLong(16).toInt()
            // The rounds run in reverse order, 528 in all, each taking key bit r mod 64.
            for (r in 527 downTo 0) {
                // Bits 0, 8, 19, 25 and 30 of x form a five-bit index, and the constant is shifted
                // right by that index; the low bit of the result is used below.
                val nlf = 0x3A5C742E ushr ((x and 1) or (x ushr 8 and 1 shl 1) or (x ushr 19 and 1 shl 2) or (x ushr 25 and 1 shl 3) or (x ushr 30 and 1 shl 4))
                // x moves one place left, and the new low bit is the XOR of bits 31 and 15, the
                // key bit and the looked-up bit, masked to one bit by the final `and 1`.
                x = (x shl 1) or ((x ushr 31) xor (x ushr 15) xor (k ushr (r and 63)).toInt() xor nlf and 1)
            }
            "%08X".format(x)
        }
    }

    /**
     * Allows 3 s of drift between when the SDK stamped a value and when the test reads the clock.
     */
    private fun near(value: Long, millis: Long) = assert(Math.abs(value - millis) < 3_000) { "$value is not $millis" }

    @Test
    fun doorControlQrCarriesTheDoorsAndTheirDailyWindow() {
        val start = (System.currentTimeMillis() / 1000).toInt()
        val keys = keys("A12345678ABCD", "A12345678ABCF").keys.toList()
        // The window is two hours: end minus start is 7200 s, which the config stores below as
        // 0x78 = 120 minutes.
        val qr = handler.createDoorControlQR("pkg", keys, start, start + 7200, 2, "0A1B2C3D4E5F")
        // The last 8 characters are the key in plain text; the rest is the encrypted body.
        assertEquals("12341234", qr.takeLast(8))
        val plain = decrypt(qr.dropLast(8))
        assertEquals("0A1B2C3D4E5F", plain.take(12))
        // Characters 12 to 54 hold the config section, after the 12-digit id passed in.
        val config = V3ConfigSection(plain.substring(12, 54))
        // The hour of the start time in the JVM's default time zone, which the daily window field
        // is built from.
        val hour = java.util.Calendar.getInstance().apply { timeInMillis = start * 1000L }.get(java.util.Calendar.HOUR_OF_DAY)
        // beginTime is start in minutes as 7 hex digits; for example, start = 600 s gives 10
        // minutes, "000000A".
        assertEquals(listOf("0", "%07X".format(start / 60), "078", "01", "%02X02".format(hour)),
            listOf(plain.substring(12, 13), config.beginTime, config.validTime, config.validCount, plain.substring(50, 54)))
        // The time stamp is the phone's while the server clock is not synced.
        near(plain.substring(39, 50).toLong(16), System.currentTimeMillis())
        // Three hex digits give the length of the device section; "018" would mean 24 characters,
        // so the section would end at 81.
        val end = 57 + plain.substring(54, 57).toInt(16)
        // One serial goes in the config as randomSn, and the section lists the others; together
        // they give both serials without their type letter.
        val others = DeviceAuthSection(config.randomSn, plain.substring(54, end)).devices
        assertEquals(setOf("12345678ABCD", "12345678ABCF"), (others + config.randomSn).toSet())
        // The section reads the same whether randomSn comes with its type letter or not.
        assertEquals(others, DeviceAuthSection("A" + config.randomSn, plain.substring(54, end)).devices)
        assertEquals("0000", plain.substring(end, end + 4))
        assertEquals(0, plain.length % 8)
        // A key that does not decode gives null instead of a QR.
        assertEquals(null, handler.createDoorControlQR("pkg", listOf("NOTAKEY"), start, start + 60, 1, "0A1B2C3D4E5F"))
    }

    @Test
    fun userQrIsStampedWithTheServersTimeOnceItAnswers() {
        server.door.clockAhead = 3_600_000
        assert(!TimeHelper.isInitialized())
        sdkSetting("time_url", server.baseUrl() + "lling/time")
        // Touching the handler starts the time sync from the URL set just above.
        handler
        until("time synced") { TimeHelper.isInitialized() }
        assert(Math.abs(TimeHelper.getDate().time - System.currentTimeMillis() - 3_600_000) < 3_000)
        // Sync asked the server once.
        assertEquals(1, server.door.timeAsked)
        val qr = handler.createUserQR(LLingOpenDoorConfig(1, keys("A12345678ABCD")), 3)
        val plain = decrypt(qr.dropLast(8))
        // User, then the config: user type, count, begin and end (s), time stamp (ms), version.
        assertEquals(listOf(user, "0001"), listOf(plain.take(10), plain.substring(10, 14)))
        val begin = plain.substring(14, 23).toLong(16)
        near(begin * 1000, System.currentTimeMillis() + 3_600_000)
        // The end is 1000 s after the begin.
        assertEquals(begin + 1000, plain.substring(23, 32).toLong(16))
        // The time stamp follows the server's clock, one hour ahead, now that sync has answered.
        near(plain.substring(32, 43).toLong(16), System.currentTimeMillis() + 3_600_000)
        assertEquals("0000000000", plain.substring(43, 53))
        // V5: the time stamp follows the type, count and the begin and end minutes.
        val v5 = decrypt(handler.createUserQR(LLingOpenDoorConfig(1, keys("C12345678ABCD")), 2).dropLast(8))
        near(v5.substring(30, 41).toLong(16), System.currentTimeMillis() + 3_600_000)
    }

    @Test
    fun mfUserQrListsTheDoorsPcCodesAsGaps() {
        // The two M doors are issued with PC codes 300 and 5.
        val keys = Gson().fromJson(DoorKeys.sdkKeys(user, 30, mapOf("M12345678ABCD1" to 300, "M12345678ABCE2" to 5)), Array<String>::class.java)
        val qr = handler.createUserQR(LLingOpenDoorConfig(1, keys.associateWith { user }), 6)
        // This QR comes Base64-encoded; its bytes are turned back into hex text before decrypting.
        val plain = decrypt(Base64.decode(qr, Base64.NO_WRAP).joinToString("") { "%02X".format(it) })
        // Head: version, type, customer, user, user type, seconds; then ms, count, start, end.
        assertEquals("00" + "1000" + "00000001" + "0", plain.take(15))
        // Seconds times 1000 plus a three-digit millisecond part give the phone's time; this test
        // never syncs with the server.
        near(plain.substring(15, 23).toLong(16) * 1000 + plain.substring(23, 26).toLong(16), System.currentTimeMillis())
        // The end field "003E8" is 1000 in hex.
        assertEquals("01" + "00000" + "003E8" + "006" + "15" + "3127", plain.substring(26, 47))
    }

    @Test
    fun aPhoneWithoutBleOpensOverTheDoorsWifi() {
        // Without BLE the SDK uses the door's Wi-Fi instead.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        // Android's WifiConfiguration takes a plain-text SSID wrapped in double quotes.
        app.getSystemService(WifiManager::class.java).addNetwork(WifiConfiguration().apply { SSID = "\"home\"" })
        val door = StandInWifiDoor.start(app, "LLING52651", -50)
        try {
            val key = keys("A12345678ABCD")
            // Scan type 11 sees the door over Wi-Fi.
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
        // Keys for the test's own account are refused with code 105; the second call, for a
        // 12-digit account, starts advertising.
        handler.startAdvertising(LLingOpenDoorConfig(1, keys("M12345678ABCD1")), advertising)
        handler.startAdvertising(LLingOpenDoorConfig(1, keys("M12345678ABCD1", account = "0A1B2C3D4E5F")), advertising)
        assertEquals(listOf("refused 105", "advertising"), await("advertising"))
        // 0x02 0x15, UUID (16), major = time byte 0 + F0, minor = time bytes 1 and 3, tx power.
        val (data, response) = StandInAir.sent.values.single()
        val beacon = data.manufacturerSpecificData[0x00E0]
        // The current Unix seconds as 8 lowercase hex digits, the time whose bytes the beacon
        // carries.
        val time = "%08x".format(System.currentTimeMillis() / 1000)
        // The first byte is formatted in lowercase to match `time`, the second in uppercase to
        // match "F0".
        val major = "%02x%02X".format(beacon[18], beacon[19])
        assertEquals(listOf<Byte>(0x02, 0x15), beacon.take(2))
        assertEquals(time.substring(0, 2) + "F0", major)
        // The plain text is the third time byte, then the account, then 18 digits ending in 1.
        val plain = time.substring(4, 6) + "0A1B2C3D4E5F" + "000000000000000001"
        // Encrypts the expected plain text again with the major and minor hex text as the key; the
        // UUID must equal the first 32 hex characters of the result.
        val uuid = ByteArray(64).also { LKeeloqUtils.encrypt(plain.toByteArray(), 64, (major + "%02x%02x".format(beacon[20], beacon[21])).toByteArray(), it) }
        assertEquals(String(uuid, 0, 32), beacon.copyOfRange(2, 18).joinToString("") { "%02X".format(it) })
        // The scan response repeats the major, minor and tx power under the service UUID.
        assertEquals(beacon.copyOfRange(18, 23).toList(), response.serviceData[ParcelUuid.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825")]!!.toList())
        handler.stopAdvertising(advertising)
        // After the stop, no advertisement is left up.
        assertEquals(listOf("stopped", "0"), listOf(said.last(), "${StandInAir.sent.size}"))
    }

    @Test
    fun aCancelledWifiScanSaysNothing() {
        handler.scanDevices(200, LLingOpenDoorConfig(11, keys("A12345678ABCD")), scanning)
        // Cancelled before any result can come in.
        DoorOpenManager.getInstance(app).cancelScan()
        // One second of looper time would be enough for the 200-long scan to report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<String>(), said)
    }

    @Test
    fun theDoorsWifiOpensAsTheFirstSavedNetworkAndCancelClosesItsSocket() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        val door = StandInWifiDoor.start(app, "LLING52651", -50)
        try {
            handler.doOpenDoor(LLingOpenDoorConfig(1, keys("A12345678ABCD")), opening)
            assertEquals(listOf("found A12345678ABCD", "opened A12345678ABCD"), await("opened"))
            // Cancelling after a successful open closes the socket to the door.
            OpenDoorForWifiHelper.getSingle(app).cancel()
            until("socket closed") { door.connections.isEmpty() }
        } finally {
            door.close()
        }
    }

    @Test
    fun aWifiOpenCancelledBeforeTheDoorIsSeenOpensNothing() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        // The open starts while no door is on the air.
        handler.doOpenDoor(LLingOpenDoorConfig(1, keys("A12345678ABCD")), opening)
        OpenDoorForWifiHelper.getSingle(app).cancel()
        val door = StandInWifiDoor.start(app, "LLING52651", -50)
        try {
            // Three seconds of looper time, with pauses for other threads; nothing may be
            // reported.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
            assertEquals(listOf<String>(), said)
        } finally {
            door.close()
        }
    }

    /** Location is not granted: an open stops before the radios. */
    private fun denyLocation() = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .apply { requestedPermissions = requestedPermissions.filter { it != ACCESS_COARSE_LOCATION }.toTypedArray() }

    @Test
    fun aBleFailureOnAnMfLockEndsATypeEightOpen() {
        // With location denied, the open fails before any radio is used.
        denyLocation()
        handler.doOpenDoor(LLingOpenDoorConfig(8, keys("M12345678ABCD")), object : LLingOpenDoorStateListener() {
            override fun onOpenFaild(code: Int, type: Int, key: String?, sn: String?, msg: String?) { said += "failed $code over $type" }
        })
        // What the BLE helper then tells the manager when the MF lock refuses the key.
        val manager = OpenDoorManager.getInstance(app)
        // Reads the manager's private forwarder by reflection, to hand it a failure as the BLE
        // helper would.
        val forwarder = OpenDoorManager::class.java.getDeclaredField("forwarder").apply { isAccessible = true }.get(manager)
        (forwarder as OpenDoorCallback).onOpenFaild(4, 1, null, "M12345678ABCD", "鉴权失败")
        // The early failure comes under type 8; the later one keeps the type it was given, 1.
        assertEquals(listOf("failed 6 over 8", "failed 4 over 1"), await("failed 4"))
    }

    @Test
    fun noConfigKeysOrListenerIsNoCrash() {
        // Null config: no crash, and the SDK sends a broadcast named after the app's package.
        handler.doOpenDoor(null, opening)
        assertEquals("${app.packageName}.act.LLING_KEYS_NOFOUND_VERIFY_ERROR", shadowOf(app).broadcastIntents.last().action)
        // A null key list gives null.
        assertEquals(null, handler.createDoorControlQR("pkg", null, 0, 60, 1, "0A1B2C3D4E5F"))
        denyLocation()
        // A null listener with location denied must also not throw.
        handler.doOpenDoor(LLingOpenDoorConfig(1, keys("A12345678ABCD")), null)
    }

    @Test
    fun configsAndSettingsKeepWhatTheyAreGiven() {
        // The third constructor argument comes back from getpType().
        assertEquals(2, LLingOpenDoorConfig(1, keys("M12345678ABCD1"), 2).getpType())
        val sn = KeyPrefs.open(app, "sn").apply { saveKey("M12345678ABCD"); saveBoolean(true) }
        assertEquals(listOf<Any>("M12345678ABCD", true), listOf(sn.key, sn.sendFlag))
        // Static IP settings are written as Settings.System values, with the flag stored as "1".
        WifiStaticIpUtils.setStaticIpSettings(app, "192.168.4.2", "255.255.255.0", "192.168.4.1", "192.168.4.1")
        assertEquals(listOf("1", "192.168.4.2"), listOf("wifi_use_static_ip", "wifi_static_ip").map { Settings.System.getString(app.contentResolver, it) })
        // A null password gives an open network: NONE is allowed, WPA_PSK is not.
        val open = WifiConnector.getInstance(app).createSecuredConfig("LLING52651", null).allowedKeyManagement
        assertEquals(listOf(true, false), listOf(open[WifiConfiguration.KeyMgmt.NONE], open[WifiConfiguration.KeyMgmt.WPA_PSK]))
    }

    @Test
    fun doorRepliesDecodeToTheirResult() {
        // A Wi-Fi door's reply, encrypted the way the door sends it.
        fun wifi(reply: String) = DesJniDeviceUtil.crypt(Cipher.ENCRYPT_MODE, reply.toByteArray())
        // 26 zeros, then a comma and the result digit: 0 counts as success, 1 does not.
        val code = "0".repeat(26)
        // A reply holding the plain serial also counts as success.
        assertEquals(listOf(true, false, true), listOf(wifi("$code,0"), wifi("$code,1"), "A12345678ABCD".toByteArray())
            .map { DoorProtocolUtils.isOpenSuccess("A12345678ABCD", it) })
        // A frame under the header marker whose 0x0102 header bytes go.
        val frame = ByteArray(260).also { it[0] = 0xFE.toByte(); it[2] = 1; it[3] = 2 }
        // Two bytes remain once the header is stripped.
        assertEquals(2, DoorProtocolUtils.stripHeader(frame).size)
    }

    @Test
    fun aRemoteOpenFailsWhenTheServerCannotBeReached() {
        // Nothing listens on port 1 of the loopback address, so the request fails.
        sdkSetting("upload_url", "http://127.0.0.1:1/lling/upload")
        val results = CopyOnWriteArrayList<String>()
        handler.remoteOpenDoor(keys("M12345678ABCD1").keys.first(), object : RemoteOpenDoorHelper.OnRemoteOpenListener {
            override fun onSuccess(key: String, sn: String) { results += "opened $sn" }
            override fun onFail(key: String, sn: String) { results += "failed $sn" }
        })
        until("remote answers") { results.isNotEmpty() }
        // The failure reports the serial without its channel digit.
        assertEquals(listOf("failed M12345678ABCD"), results)
    }

    /** A listener of type T that notes the name of each call. */
    private inline fun <reified T> recorder(said: MutableList<String>) = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, call, _ ->
        if (call.declaringClass == T::class.java) said += call.name
        null
    } as T

    /** Bytes as the door SDK logs them, in either of its forms. */
    private fun logged(bytes: ByteArray) = ShadowLog.getLogs().any { log ->
        bytes.joinToString(", ") in log.msg || bytes.joinToString("-") { "%02X".format(it) } in log.msg
    }

    @Test
    fun aLinkThatFailsEndsAsALostRead() {
        val device = adapter.getRemoteDevice("12:34:56:78:AB:CD")
        fun link(callback: BluetoothGattCallback) = device.connectGatt(app, false, callback).also { it.connect() }
        // No services found; a read that failed and so left no value.
        val unread = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ, 0)
        val (plain, nb, m) = List(3) { CopyOnWriteArrayList<String>() }
        // The plain callback reports a failed service discovery as discovered, then as a lost
        // read.
        LLingBLEGattCallback(byteArrayOf(0x11), recorder(plain)).let { it.onServicesDiscovered(link(it), BluetoothGatt.GATT_FAILURE) }
        // The NB callback answers a failed read by disconnecting.
        LLingNBBLEGattCallback(ByteArray(16), recorder(nb), app).let { it.onCharacteristicRead(link(it), unread, BluetoothGatt.GATT_FAILURE) }
        // The M callback ends with a lost read.
        LLingMBLEGattCallback(ByteArray(6), recorder(m), app).let { it.onCharacteristicRead(link(it), unread, BluetoothGatt.GATT_FAILURE) }
        assertEquals(listOf("onConnected", "onDiscovered", "onReadLose"), plain)
        assertEquals(listOf("onConnected", "onDisConnected"), nb)
        assertEquals("onReadLose", m.last())
    }

    @Test
    fun anMDoorIsReadAgainAfterAnEmptyReplyAndItsKeyStaysOutOfTheLog() {
        // Stored through KeyPrefs under "sn" before the callback reads the link.
        KeyPrefs.open(app, "sn").saveTrimmedKey("M12345678ABCD1")
        val said = CopyOnWriteArrayList<String>()
        val m = LLingMBLEGattCallback(byteArrayOf(1, 2, 3, 4, 5, 6), recorder(said), app)
        val gatt = adapter.getRemoteDevice("12:34:56:78:AB:CD").connectGatt(app, false, m)
        val reply = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ, 0)
        val command = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        // The door's side of the link: the test hands each read and write on while it is up.
        shadowOf(gatt).apply {
            addDiscoverableService(BluetoothGattService(UUID.randomUUID(), 0).apply { addCharacteristic(reply); addCharacteristic(command) })
            // A no-op callback, so the shadow's own events do not reach m.
            setGattCallback(object : BluetoothGattCallback() {})
        }
        gatt.connect()
        gatt.discoverServices()
        m.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        // Feeds a reply only while the link is up; once the callback disconnects, later replies
        // are dropped.
        fun read(value: ByteArray) { if (shadowOf(gatt).isConnected) m.onCharacteristicRead(gatt, reply.apply { setValue(value) }, 0) }
        // An empty reply before the key frame and before the result: the callback reads again.
        val material = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x78)
        // An empty reply before the key frame; the callback reads again instead of failing.
        read(ByteArray(0))
        // The key frame carries the material that must stay out of the log.
        read(StandInDoor.frame("AT1", "M12345678ABCD000".toByteArray(), 1, material))
        // Confirms the command write, after which the result is read.
        if (shadowOf(gatt).isConnected) m.onCharacteristicWrite(gatt, command, 0)
        read(ByteArray(0))
        // The result frame carries the material written out as hex text.
        read(StandInDoor.frame("ATC", "1122334455667778".toByteArray(), 2, byteArrayOf(1)))
        // The empty replies led to no lost read; only discovery and the final read performance
        // were reported.
        assertEquals(listOf("onDiscovered", "onReadPerform"), said)
        // `logged` checks both forms: decimal bytes joined by commas, and uppercase hex joined by
        // dashes.
        assert(!logged(material))
    }

    @Test
    fun anNbDoorsSessionKeyStaysOutOfTheLog() {
        StandInDoor.nb(adapter, "B112233445566", "11:22:33:44:55:66", "LL26197", -60, user).also { doors += it }
        handler.doOpenDoor(LLingOpenDoorConfig(1, keys("B112233445566")), opening)
        await("opened")
        // After the open, the session key stored under "car_key", kept as hex text, appears in no
        // log line.
        assert(!logged(BeaconUtils.hexToByteArray(KeyPrefs.open(app, "car_key").key)))
    }

    @Test
    fun anIBeaconCarriesTheUuidItIsGiven() {
        val uuid = UUID.fromString("fda50693-a4e2-4fb1-afcf-c6eb07647825")
        // 0x004C is the Apple company ID that iBeacon frames use.
        val beacon = BeaconUtils.createIBeaconAdvertiseData(uuid, 0x0102, 0x0304, -59).manufacturerSpecificData[0x004C]
        // Tx power -59 is one byte in two's complement, 256 - 59 = 197 = 0xC5.
        assertEquals("0215" + "fda50693a4e24fb1afcfc6eb07647825" + "0102" + "0304" + "c5", beacon.joinToString("") { "%02x".format(it) })
    }

    @Test
    fun aPhoneWithoutBluetoothIsToldSo() {
        // A phone with no Bluetooth at all.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        handler.scanDevices(200, LLingOpenDoorConfig(10, keys("A12345678ABCD")), scanning)
        // The scan fails with code 3 under type 10.
        assertEquals(listOf("scan failed 3/10"), await("scan failed"))
    }

    @Test
    fun aSocketOpensToADeviceWhoseServicesAreNotCachedYet() {
        // The null arguments and the MAC alone are enough for a true result.
        assert(BluetoothSocketHelper().connectBluetooth(null, null, "12:34:56:78:AB:CD"))
    }
}
