// Stand-in for a Bluetooth door lock (a device that can't be had), for Robolectric. It answers the
// phone's LE scans as its name and MAC with a negative RSSI, and its GATT exchange through
// Robolectric's Bluetooth shadows, on its own thread as a radio would: a plain door (V3/V4/V5)
// takes the 0x11 key frame of its serial and answers with its serial; an M door also takes the
// 0x10 frame for the one account and channel it knows (the time in 4 bytes, a length, then the
// account's last 8 digits and the channel as hex bytes, each XORed with the time's bytes and with
// the plain byte before it, 84 first); an NB door hands out a session key in an AES "AT1" frame
// and opens for the one account it knows on the "ATC" frame.
// A door refuses a frame that is not meant for it: no answer (plain) or "failed" (NB).
package com.xx.thy.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInDoor {
    private final String serial;
    /** The account an NB or M door lets in; null for a plain door. */
    private final String account;
    /** The channel an M door lets in; -1 for other doors. */
    private final int channel;
    private final int rssi;
    private final BluetoothDevice device;
    private final byte[] advertisement;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
    private byte[] sessionKey;
    /** How many times the door has opened. */
    public volatile int opened;

    public static StandInDoor plain(BluetoothAdapter adapter, String serial, String mac, String name, int rssi) {
        return new StandInDoor(adapter, serial, mac, name, rssi, null, -1);
    }

    public static StandInDoor nb(BluetoothAdapter adapter, String serial, String mac, String name, int rssi, String account) {
        return new StandInDoor(adapter, serial, mac, name, rssi, account, -1);
    }

    public static StandInDoor m(BluetoothAdapter adapter, String serial, String mac, String name, int rssi, String account, int channel) {
        return new StandInDoor(adapter, serial, mac, name, rssi, account, channel);
    }

    private StandInDoor(BluetoothAdapter adapter, String serial, String mac, String name, int rssi, String account, int channel) {
        this.serial = serial;
        this.account = account;
        this.channel = channel;
        this.rssi = rssi;
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::connected);
        // One advertising structure: the complete local name (type 0x09).
        advertisement = new byte[name.length() + 2];
        advertisement[0] = (byte) (name.length() + 1);
        advertisement[1] = 0x09;
        System.arraycopy(name.getBytes(StandardCharsets.US_ASCII), 0, advertisement, 2, name.length());
        ShadowBluetoothAdapter scanner = Shadow.extract(adapter);
        radio.scheduleWithFixedDelay(() -> advertise(scanner), 0, 20, TimeUnit.MILLISECONDS);
    }

    /** Switches the door off: no more advertising or answers. */
    public void close() {
        radio.shutdownNow();
    }

    private void advertise(ShadowBluetoothAdapter scanner) {
        List<BluetoothAdapter.LeScanCallback> scans;
        try {
            scans = new ArrayList<>(scanner.getLeScanCallbacks());
        } catch (ConcurrentModificationException e) {
            return; // the phone starts or stops a scan at this moment; the next round reaches it
        }
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            scan.onLeScan(device, rssi, advertisement);
        }
    }

    /** The phone called connectGatt: offer the service, then connect. */
    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = Shadow.extract(gatt);
        BluetoothGattCallback phone = link.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(reply);
        service.addCharacteristic(command);
        link.addDiscoverableService(service);
        reply.setValue(account == null || channel >= 0 ? new byte[0] : sessionFrame());
        // Robolectric answers on the caller's thread; the door answers on its own.
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                radio.execute(() -> phone.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                radio.execute(() -> phone.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                reply.setValue(answer(c.getValue()));
                radio.execute(() -> phone.onCharacteristicWrite(g, c, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                radio.execute(() -> phone.onCharacteristicRead(g, c, status));
            }
        });
        radio.execute(gatt::connect);
    }

    private byte[] answer(byte[] command) {
        if (channel >= 0 && command.length > 5 && command[0] == 0x10) {
            byte time = (byte) (command[1] ^ command[2] ^ command[3] ^ command[4]);
            StringBuilder sent = new StringBuilder();
            byte before = 84;
            for (int i = 6; i < command.length; i++) {
                before = (byte) (command[i] ^ before ^ time);
                sent.append(String.format("%02X", before));
            }
            if (command[5] != command.length - 6
                    || !sent.toString().equals(account.substring(account.length() - 8) + String.format("%02X", channel))) {
                return new byte[0];
            }
            opened++;
            return serial.getBytes(StandardCharsets.US_ASCII);
        }
        if (account == null || channel >= 0) {
            // 0x11, then each serial character after the first, raised by its place.
            boolean mine = command.length >= serial.length() && command[0] == 0x11;
            for (int i = 1; mine && i < serial.length(); i++) {
                mine = command[i] == (byte) (serial.charAt(i) + i);
            }
            if (!mine) return new byte[0];
            opened++;
            return serial.getBytes(StandardCharsets.US_ASCII);
        }
        // "ATC" + AES([1][5][account, 5 bytes][xor of the 7 before]) under the session key.
        byte[] plain = aes(Cipher.DECRYPT_MODE, sessionKey, Arrays.copyOfRange(command, 3, 19));
        boolean mine = new String(command, 0, 3, StandardCharsets.US_ASCII).equals("ATC") && plain[0] == 1
                && plain[1] == 5 && xor(plain, 7) == plain[7]
                && new BigInteger(1, Arrays.copyOfRange(plain, 2, 7)).toString().equals(account);
        if (mine) opened++;
        return frame("ATC", sessionKey, 2, new byte[]{(byte) (mine ? 1 : 2)});
    }

    /** "AT1" + AES([1][8][session key material][xor]) under the serial and "000". */
    private byte[] sessionFrame() {
        byte[] material = new byte[8];
        new SecureRandom().nextBytes(material);
        sessionKey = String.format("%016X", new BigInteger(1, material)).getBytes(StandardCharsets.US_ASCII);
        return frame("AT1", (serial + "000").getBytes(StandardCharsets.US_ASCII), 1, material);
    }

    /** A door's "AT" frame: head + AES([id][body length][body][xor]) under the key. */
    public static byte[] frame(String head, byte[] key, int id, byte[] body) {
        byte[] plain = new byte[16];
        plain[0] = (byte) id;
        plain[1] = (byte) body.length;
        System.arraycopy(body, 0, plain, 2, body.length);
        plain[body.length + 2] = xor(plain, body.length + 2);
        byte[] frame = Arrays.copyOf(head.getBytes(StandardCharsets.US_ASCII), 19);
        System.arraycopy(aes(Cipher.ENCRYPT_MODE, key, plain), 0, frame, 3, 16);
        return frame;
    }

    private static byte xor(byte[] bytes, int count) {
        byte x = 0;
        for (int i = 0; i < count; i++) {
            x ^= bytes[i];
        }
        return x;
    }

    private static byte[] aes(int mode, byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
