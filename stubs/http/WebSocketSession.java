// Stand-in for AndroidAsync's WebSocketImpl as the merged adapter feeds it (renamed http.WebSocketSession).
package http;


public class WebSocketSession {
    public Parser parser = new Parser();

    public static void feed(WebSocketSession session, byte[] data) throws HybiParser.ProtocolError {
    }

    public void resume() {
    }

    public static class Parser {
        public Object closeCallback;
    }
}
