// Stand-in for an SDK's failure callback (renamed callback.ResultCallback): told of an exception.
package callback;

public interface ResultCallback {
    void a(Exception e);
}
