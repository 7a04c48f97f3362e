package com.xx.thy.common.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.os.Build
import java.util.Locale

/**
 * NFC for the patrol screens: foreground dispatch for the activity that constructs it, and the
 * tag's text as one NDEF Text record.
 */
class NfcUtils(activity: Activity) {
    init {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        // Foreground dispatch fills the tag into this intent, so it must be mutable on Android 12+.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        mPendingIntent = PendingIntent.getActivity(activity, 0,
            Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags)
        mIntentFilter = arrayOf(IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply { addDataType("*/*") },
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED), IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED))
        mTechList = arrayOf(arrayOf(Ndef::class.java.name), arrayOf(NdefFormatable::class.java.name))
    }

    companion object {
        lateinit var mNfcAdapter: NfcAdapter
        lateinit var mPendingIntent: PendingIntent
        lateinit var mIntentFilter: Array<IntentFilter>
        lateinit var mTechList: Array<Array<String>>

        fun isNFC(context: Context) = NfcAdapter.getDefaultAdapter(context) != null

        /** The text of the tag's first record, "" when it holds none. */
        fun readNFCFromTag(intent: Intent?): String {
            @Suppress("DEPRECATION")
            val message = intent?.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.firstOrNull() as NdefMessage?
                ?: (intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG))?.let { Ndef.get(it)?.cachedNdefMessage }
            val payload = message?.records?.firstOrNull()?.payload ?: return ""
            // Text record: status byte (low six bits: language code length), language, text.
            val skip = 1 + (payload[0].toInt() and 0x3F)
            return String(payload, skip, payload.size - skip, Charsets.UTF_8)
        }

        /** Writes the text as the tag's only record; false when the tag took nothing. */
        fun writeNFCToTag(text: String, intent: Intent): Boolean {
            @Suppress("DEPRECATION")
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return false
            val message = NdefMessage(NdefRecord.createTextRecord(Locale.CHINA.language, text))
            return try {
                val ndef = Ndef.get(tag)
                if (ndef != null) ndef.use { it.connect(); it.writeNdefMessage(message) }
                else NdefFormatable.get(tag)!!.use { it.connect(); it.format(message) }
                true
            } catch (e: Exception) {
                LogeUtils.e("NFC write: $e")
                false
            }
        }
    }
}
