// Stand-in for an NFC tag (a device that can't be had), for Robolectric: an NDEF tag that keeps
// the bytes of its NDEF message, read and written through Android's own Ndef/NdefFormatable
// classes over the tag service they talk to. tap(activity) does what the system does when the tag
// touches the phone while that activity has foreground dispatch on: it fills the activity's
// PendingIntent with an NDEF_DISCOVERED intent carrying the Tag and its message, and hands the
// result to the activity's onNewIntent.
package com.xx.thy.device;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Binder;
import android.os.Bundle;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.lang.reflect.Proxy;

import static org.robolectric.Shadows.shadowOf;

public class StandInTag {
    private static final byte[] ID = {4, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F};
    /** The NDEF message as stored on the tag; null while the tag is blank (not yet formatted). */
    private byte[] stored;

    /** A tag holding one Text record. */
    public StandInTag(String text) {
        stored = new NdefMessage(NdefRecord.createTextRecord("zh", text)).toByteArray();
    }

    /** A blank tag: it offers NdefFormatable until something is written. */
    public StandInTag() {
    }

    /** The message on the tag, or null. */
    public NdefMessage message() {
        try {
            return stored == null ? null : new NdefMessage(stored);
        } catch (FormatException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent the system sends for this tag. */
    public Intent intent() {
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag());
        intent.putExtra(NfcAdapter.EXTRA_ID, ID);
        if (stored != null) intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message()});
        return intent;
    }

    /** Touches the phone: delivered to the activity only while it has foreground dispatch on. */
    public boolean tap(Activity activity) throws PendingIntent.CanceledException {
        ShadowNfcAdapter adapter = Shadow.extract(NfcAdapter.getDefaultAdapter(activity));
        if (adapter.getEnabledActivity() != activity) return false;
        adapter.getIntent().send(activity, 0, intent());
        Intent delivered = shadowOf(activity.getApplication()).getNextStartedActivity();
        new Instrumentation().callActivityOnNewIntent(activity, delivered);
        return true;
    }

    private Tag tag() {
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putParcelable(Ndef.EXTRA_NDEF_MSG, message());
        extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 868);
        extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        int tech = stored == null ? TagTechnology.NDEF_FORMATABLE : TagTechnology.NDEF;
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "ndefRead":
                            return message();
                        case "ndefWrite":
                            stored = ((NdefMessage) args[1]).toByteArray();
                            return 0;
                        case "formatNdef":
                            stored = new NdefMessage(new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)).toByteArray();
                            return 0;
                        case "getTechList":
                            return new int[]{tech};
                        case "getExtendedLengthApdusSupported":
                            return false;
                        case "asBinder":
                            return binder;
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                    }
                });
        binder.attachInterface(service, INfcTag.class.getName());
        Tag tag = new Tag(ID, new int[]{tech}, new Bundle[]{tech == TagTechnology.NDEF ? extras : new Bundle()}, 1, 1L, service);
        // Robolectric's BasicTagTechnology shadow connects without asking the tag service, so the
        // tag comes already joined to its technology, as the real connect() would leave it.
        tag.setConnectedTechnology(tech);
        return tag;
    }
}
