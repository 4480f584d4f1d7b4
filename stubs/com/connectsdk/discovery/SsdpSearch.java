// Part of the Connect SDK stand-in (also used by the SmartView search stand-in): one SSDP search.
// While running it sends M-SEARCH for one search target every few seconds to the discovery address
// and hands each LOCATION that answers to its callback, off the main thread.
package com.connectsdk.discovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class SsdpSearch {
    /**
     * Where M-SEARCH goes, as host:port (several separated by commas): the standard SSDP group on a
     * real network; runs and tests point it at the stand-in TVs on 127.0.0.1.
     */
    public static volatile String address = "239.255.255.250:1900";

    public interface Callback {
        void onLocation(String location);
    }

    private static final long RESEND_MILLIS = 3000;

    private final String searchTarget;
    private final Callback callback;
    private DatagramSocket socket;

    public SsdpSearch(String searchTarget, Callback callback) {
        this.searchTarget = searchTarget;
        this.callback = callback;
    }

    public synchronized void start() {
        if (socket != null) return;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(500);
        } catch (IOException e) {
            socket = null;
            return;
        }
        DatagramSocket own = socket;
        Thread thread = new Thread(() -> run(own), "ssdp-search");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (socket != null) socket.close();
        socket = null;
    }

    private void run(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        long nextSend = 0;
        while (!socket.isClosed()) {
            if (System.currentTimeMillis() >= nextSend) {
                send(socket);
                nextSend = System.currentTimeMillis() + RESEND_MILLIS;
            }
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String reply = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String location = header(reply, "LOCATION");
                if (reply.startsWith("HTTP/1.1 200") && location != null) callback.onLocation(location);
            } catch (SocketTimeoutException e) {
                // Time to search again.
            } catch (IOException e) {
                // Closed by stop().
            }
        }
    }

    private void send(DatagramSocket socket) {
        for (String target : address.split(",")) {
            String[] hostPort = target.trim().split(":");
            String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + target.trim() + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: "
                    + searchTarget + "\r\n\r\n";
            byte[] bytes = request.getBytes(StandardCharsets.UTF_8);
            try {
                socket.send(new DatagramPacket(bytes, bytes.length,
                        new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1]))));
            } catch (IOException e) {
                // No route (e.g. no network): tried again at the next round.
            }
        }
    }

    static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
