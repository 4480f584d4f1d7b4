// Stand-in for AndroidAsync's HybiParser, which 3.1.0 ships package-private (renamed import http.HybiParser).
package http;

import java.io.IOException;

public class HybiParser {
    public static class ProtocolError extends IOException {
        public ProtocolError(String detail) {
            super(detail);
        }
    }
}
