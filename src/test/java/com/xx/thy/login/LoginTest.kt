/*
 * Covers the login screen and the password-reset screen against the test server. The private
 * LoginActivity.logIn fills both fields, idles so the screen reacts to the text, then clicks
 * login. Calls to logIn without a receiver use the inherited helper instead. Results are read from
 * Configs and from the server's login records.
 */
package com.xx.thy.login

import com.xx.thy.AppTest
import com.google.gson.JsonParser
import com.xx.thy.common.network.Configs
import com.xx.thy.comtool.main.MainActivity
import com.xx.thy.login.ui.LoginActivity
import com.xx.thy.login.ui.PassWordActivity
import com.xx.thy.server.DoorKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    private fun LoginActivity.logIn(phone: String, password: String) {
        mBinding.etAccountLogin.editText!!.setText(phone)
        mBinding.etPasswordLogin.editText!!.setText(password)
        // Idling before the click lets the button state follow the new text.
        idle()
        mBinding.btnLogin.performClick()
    }

    @Test
    fun loginKeepsTheTokenAndTheAccount() {
        logIn("13800000001", "123456")
        // A successful login moves on to MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // The token kept in Configs must map to the logged-in user on the server.
        assertEquals("王管家", server.userOf(Configs.token)!!.get("name").asString)
        assertEquals("王管家", Configs.userName)
        assertEquals(DoorKeys.linglingId(1), Configs.linglingId)
        // llSdkKeys holds a JSON array with one entry.
        assertEquals(1, JsonParser.parseString(Configs.llSdkKeys).asJsonArray.size())
    }

    @Test
    fun loginButtonFollowsTheFields() {
        val login = open<LoginActivity>("/login/login")
        // With both fields empty the button starts disabled.
        assertFalse(login.mBinding.btnLogin.isEnabled)
        login.mBinding.etAccountLogin.editText!!.setText("1380000")
        login.mBinding.etPasswordLogin.editText!!.setText("x")
        idle()
        // Enabled with any phone, but a click passes only with more than 8 digits.
        assertTrue(login.mBinding.btnLogin.isEnabled)
        assertFalse(login.mBinding.btnLogin.isClickable)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // The expression is evaluated only for its effect, before the screen opens.
        server
        val login = open<LoginActivity>("/login/login")
        login.logIn("13800000001", "wrong")
        until("toast") { toast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
        // A failed login leaves no token behind.
        assertTrue(Configs.token.isNullOrEmpty())
    }

    @Test
    fun transportErrorShowsItsMessage() {
        // A base URL ending in ":4321/" gives "4321" after the text after the last colon has its
        // slash trimmed.
        val port = server.baseUrl().substringAfterLast(':').trimEnd('/')
        // With the server stopped the request fails at transport, and the error message names the
        // port.
        server.stop()
        val login = open<LoginActivity>("/login/login")
        login.logIn("13800000001", "123456")
        until("toast") { toast()?.contains(port) == true }
        assertFalse(login.isFinishing)
    }

    @Test
    fun resetPasswordChecksEachFieldThenResets() {
        server
        val login = open<LoginActivity>("/login/login")
        login.mBinding.tvForgetPasswd.performClick()
        val reset = start<PassWordActivity>(nextStarted()!!)
        val b = reset.mBinding
        val steps = listOf(
            b.etPhone to "请输入手机号", b.etCode to "请输入验证码", b.etPasswordNew to "请输入新密码",
            b.etPasswordAgain to "请再次输入新密码"
        )
        // Each click reports the first empty field; filling that field moves the message on to the
        // next one. The phone field gets a number, the others "111111".
        for ((field, message) in steps) {
            b.btnLogin.performClick()
            assertEquals(message, toast())
            field.editText!!.setText(if (field == b.etPhone) "13800000001" else "111111")
            idle()
        }
        // A second password that differs is rejected after every field has passed.
        b.etPasswordAgain.editText!!.setText("222222")
        idle()
        b.btnLogin.performClick()
        assertEquals("两次密码不一致", toast())

        b.tvGetCode.performClick()
        until("code") { toast() == "验证码已发送" }
        // The code button is disabled once a code has been sent.
        assertFalse(b.tvGetCode.isEnabled)
        // The code is read from what the server recorded as sent to that phone.
        b.etCode.editText!!.setText(server.login.sentCodes["13800000001"])
        b.etPasswordAgain.editText!!.setText("111111")
        idle()
        b.btnLogin.performClick()
        until("reset") { reset.isFinishing && toast() == "密码修改成功" }
        // The server's stored password is the new one.
        assertEquals("111111", server.login.byPhone("13800000001")!!.get("password").asString)
    }

    @Test
    fun resetPasswordNeedsThePhoneForACode() {
        val reset = open<PassWordActivity>("/login/forget/password")
        reset.mBinding.tvGetCode.performClick()
        assertEquals("请输入手机号", toast())
        // Without a phone, no code is requested and the button stays enabled.
        assertTrue(reset.mBinding.tvGetCode.isEnabled)
    }
}
