/*
 * Resolves one host name to an address and passes its text form to other threads. resolve stores
 * the lookup result under the object's lock, and getHostAddress reads it under that same lock.
 */
package com.ralrelia.qr.clock;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DnsLookupThread extends Thread {

    private InetAddress address;
    private String host;

    public DnsLookupThread(String host) {
        this.host = host;
        this.setName("DNSLookupThread");
    }

    private synchronized void setAddress(InetAddress address) {
        this.address = address;
    }

    public void resolve() {
        try {
            setAddress(InetAddress.getByName(host));
        }
        catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getHostAddress() {
        return address != null ? address.getHostAddress() : null;
    }
}
