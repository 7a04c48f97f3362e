/*
 * Java-WebSocket client that logs each socket event and forwards it to a DoorSocketListener. Text
 * frames go to onMessage and binary frames to onBinary. A null listener is allowed; events are
 * then only logged.
 */
package com.talvelio.api.lling.wifi;

import com.talvelio.api.lling.utils.LogUtil;

import java.net.URI;
import java.nio.ByteBuffer;

public class DoorWebSocketClient extends org.java_websocket.client.WebSocketClient {

    /**
     * May be null; every callback checks before forwarding.
     */
    private DoorSocketListener listener;

    public DoorWebSocketClient(URI serverURI, DoorSocketListener listener) {
        super(serverURI);
        this.listener = listener;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.i("onClose");
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    @Override
    public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
        LogUtil.i("onOpen");
        if (listener != null) {
            listener.onOpen(handshakedata);
        }
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.i("onError");
        if (listener != null) {
            listener.onError(ex);
        }
    }

    @Override
    public void onMessage(String message) {
        LogUtil.i("<#######################################>");
        LogUtil.i("onMessage=***" + message);
        if (listener != null) {
            listener.onMessage(message);
        }
        LogUtil.i("<#######################################>");
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        // Runs the library's own binary handling before the listener sees the buffer.
        super.onMessage(bytes);
        LogUtil.i("<#######################################>");
        if (listener != null) {
            listener.onBinary(bytes);
        }
    }

}
