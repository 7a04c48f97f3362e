/*
 * Callbacks for the door WebSocket: DoorWebSocketClient forwards its socket events to them, and
 * DoorVerifyCallback acts on them.
 */
package com.talvelio.api.lling.wifi;

import java.nio.ByteBuffer;

public interface DoorSocketListener {

    public void onClose(int code, String reason, boolean remote);

    public void onOpen(final org.java_websocket.handshake.ServerHandshake handshakedata);

    public void onError(final Exception ex);

    public void onMessage(final String message);

    public void onFailure(final Throwable e);

    public void onBinary(ByteBuffer bytes);

}
