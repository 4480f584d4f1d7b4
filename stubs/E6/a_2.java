// Stand-in for AndroidAsync's CompletedCallback (R8-renamed E6.a_2).
package E6;

import com.koushikdutta.async.callback.CompletedCallback;

public interface a_2 extends CompletedCallback {
    void c(Exception e);

    @Override
    default void onCompleted(Exception e) {
        c(e);
    }
}
