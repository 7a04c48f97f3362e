package com.talvelio.api.lling.wifi;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The door's socket: it connects to the gateway and sends the open command as soon as it is open.
 */
class DoorProtocolClient extends DoorWebSocketClient {

    private final byte[] command;

    DoorProtocolClient(byte[] command, String wsUrl, DoorSocketListener listener) {
        super(URI.create(wsUrl), listener);
        this.command = command;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        super.onOpen(handshakedata);
        send(command);
    }
}
