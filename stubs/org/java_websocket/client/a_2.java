// Stand-in for an R8-merged marker interface shipped in Java-WebSocket's client package (org.java_websocket.client.a_2).
package org.java_websocket.client;

public interface a_2 {
}
