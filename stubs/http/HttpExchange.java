// Stand-in for an AndroidAsync HTTP exchange that reports failures (renamed http.HttpExchange).
package http;

public interface HttpExchange {
    void reportFailure(Exception e);
}
