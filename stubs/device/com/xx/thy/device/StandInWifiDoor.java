// Stand-in for a door lock's Wi-Fi access point (a device that can't be had), for Robolectric. It
// shows its network in the phone's scan results; when the phone joins it (Robolectric's WifiManager
// shadow connects to the network's id) it gives the phone its own loopback address as the DHCP
// gateway and tells it that it is connected. On that address it serves the door's WebSocket on
// port 7681: a command that decrypts (the stand-in key of DesJniDeviceUtil) to a 26-character
// door code and a time of the last minute opens the door and is answered "<code>,0", encrypted.
package com.xx.thy.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.smart.ssm.util.DesJniDeviceUtil;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

public class StandInWifiDoor extends WebSocketServer {
    private final Context context;
    private final String ssid;
    private final WifiManager wifi;
    private final ShadowWifiManager shadow;
    private final byte[] address;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
    /** How many times the door has opened. */
    public volatile int opened;

    /** A door with the network ssid at signal level on a loopback address of its own. */
    public static StandInWifiDoor start(Context context, String ssid, int level) throws UnknownHostException {
        Random random = new Random();
        byte[] address = {127, (byte) (1 + random.nextInt(250)), (byte) random.nextInt(250), (byte) (2 + random.nextInt(250))};
        return new StandInWifiDoor(context, ssid, level, address);
    }

    private StandInWifiDoor(Context context, String ssid, int level, byte[] address) throws UnknownHostException {
        super(new InetSocketAddress(InetAddress.getByAddress(address), 7681));
        this.context = context;
        this.ssid = ssid;
        this.address = address;
        wifi = context.getSystemService(WifiManager.class);
        shadow = Shadow.extract(wifi);
        setReuseAddr(true);
        start();
        ScanResult network = new ScanResult();
        network.SSID = ssid;
        network.BSSID = "02:00:00:00:00:01";
        network.level = level;
        List<ScanResult> results = new ArrayList<>();
        results.add(network);
        shadow.setScanResults(results);
        radio.scheduleWithFixedDelay(this::watch, 0, 20, TimeUnit.MILLISECONDS);
    }

    /** Switches the door off. */
    public void close() throws InterruptedException {
        radio.shutdownNow();
        stop();
    }

    /** The phone joined this network: it gets the address and hears it is connected. */
    private void watch() {
        WifiInfo joined = wifi.getConnectionInfo();
        for (WifiConfiguration network : wifi.getConfiguredNetworks()) {
            if (network.networkId != joined.getNetworkId() || !ssid.equals(network.SSID.replace("\"", ""))
                    || joined.getSSID().contains(ssid)) {
                continue;
            }
            ((ShadowWifiInfo) Shadow.extract(joined)).setSSID(ssid);
            shadow.setConnectionInfo(joined);
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = (address[0] & 0xFF) | (address[1] & 0xFF) << 8 | (address[2] & 0xFF) << 16 | (address[3] & 0xFF) << 24;
            shadow.setDhcpInfo(dhcp);
            Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(connected));
        }
    }

    @Override
    public void onMessage(WebSocket phone, ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            String command = new String(DesJniDeviceUtil.crypt(Cipher.DECRYPT_MODE, bytes), StandardCharsets.US_ASCII);
            if (command.matches("[0-9A-Za-z]{26}\\d{13}")
                    && Math.abs(System.currentTimeMillis() - Long.parseLong(command.substring(26))) < 60_000) {
                opened++;
                phone.send(DesJniDeviceUtil.crypt(Cipher.ENCRYPT_MODE, (command.substring(0, 26) + ",0").getBytes(StandardCharsets.US_ASCII)));
            }
        } catch (GeneralSecurityException e) {
            phone.close();
        }
    }

    @Override
    public void onMessage(WebSocket phone, String message) {
        phone.close();
    }

    @Override
    public void onOpen(WebSocket phone, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket phone, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket phone, Exception e) {
    }

    @Override
    public void onStart() {
    }
}
