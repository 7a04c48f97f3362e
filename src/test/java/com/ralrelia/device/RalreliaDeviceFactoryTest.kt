package com.ralrelia.device

import com.ralrelia.device2.NbDevice
import com.ralrelia.device2.V3Device
import com.ralrelia.device2.V4Device
import com.ralrelia.device2.V5Device
import com.talvelio.api.lling.error.ParamException
import com.xx.thy.AppTest
import com.xx.thy.server.DoorKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a door key from login becomes the door the phone looks for. */
class RalreliaDeviceFactoryTest : AppTest() {
    private val user = DoorKeys.linglingId(7)

    private fun parse(serial: String, pc: Int = 1) =
        RalreliaDeviceFactory.getInstance().createDevice(
            DoorKeys.sdkKeys(user, 30, mapOf(serial to pc)).removeSurrounding("[\"", "\"]"), user, 1
        )

    @Test
    fun serialGivesTheMacAndTheBluetoothName() {
        // 13 characters: the type, then the MAC; the name is "LL" and the last two octets swapped.
        val plain = parse("A12345678ABCD")
        assertTrue(plain is V3Device)
        assertEquals("12:34:56:78:AB:CD", plain.mac)
        assertEquals("LL52651", plain.name)
        // 11 characters: a prefix from the table (05: A0:C1), then 4 octets less "13524678".
        val listed = parse("A05237276B8")
        assertEquals("A0:C1:10:20:30:40", listed.mac)
        assertEquals("LL16432", listed.name)
    }

    @Test
    fun serialTypeChoosesTheDevice() {
        val v5 = parse("C12345678ABCD", pc = 9) as V5Device
        assertEquals(5, v5.version)
        assertEquals(9, v5.pcCode)
        // M: the last character is the channel, the rest the serial.
        val m = parse("M12345678ABCD3", pc = 4) as V4Device
        assertEquals("M12345678ABCD", m.snCode)
        assertEquals("3", m.channel)
        assertEquals(4, m.pcCode)
        assertEquals(user, m.llingId)
        val mKey = DoorKeys.sdkKeys(user, 30, mapOf("M12345678ABCD3" to 4)).removeSurrounding("[\"", "\"]")
        assertEquals("3", (RalreliaDeviceFactory.getInstance().createDevice(mKey, 1) as V4Device).channel)
        val nb = parse("B112233445566") as NbDevice
        assertEquals(7, nb.version)
        assertEquals(user, nb.llingId)
        assertEquals("11:22:33:44:55:66", nb.mac)
    }

    @Test
    fun malformedKeyIsRefused() {
        // Alphanumeric, so a V3 key, but not one that decodes.
        assertThrows(ParamException::class.java) {
            RalreliaDeviceFactory.getInstance().createDevice("NOTAKEY", user, 1)
        }
    }
}
