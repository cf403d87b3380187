/*
 * Turns on TLS session tickets for an SSLSocket through Android's SSLSockets helper.
 */
package app.tls.platform;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * SSLSocket helper.
 */
public final class SessionTicketHelper {

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
