package extensions

import org.java_websocket.client.WebSocketClient

/**
 * Presses one key on a Samsung TV through its remote-control channel (key names like "KEY_HOME").
 */
fun WebSocketClient.sendRemoteKey(key: String) {
    send(
        "{\"method\":\"ms.remote.control\",\"params\":{\"Cmd\":\"Click\",\"DataOfCmd\":\"$key\"," +
                "\"Option\":\"false\",\"TypeOfRemote\":\"SendRemoteKey\"}}"
    )
}
