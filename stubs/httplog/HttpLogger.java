// Stand-in for OkHttp's HttpLoggingInterceptor.Logger as R8 renamed it (httplog.HttpLogger): where logged lines go.
package httplog;

public interface HttpLogger {
    void logMessage(String message);
}
