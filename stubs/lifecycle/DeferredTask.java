// Stand-in for the R8-merged runnable lifecycle.DeferredTask in the role the UMP SDK gives it: kind 14 tells the
// success listener that a consent info update finished (built as (kind, updater, listener, state, classTag)).
package lifecycle;

import com.google.android.ump.ConsentInformation;

public class DeferredTask implements Runnable {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object data;

    public DeferredTask(int kind, Object source, Object target, Object data, boolean classTag) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        ((ConsentInformation.OnConsentInfoUpdateSuccessListener) target).onConsentInfoUpdateSuccess();
    }
}
