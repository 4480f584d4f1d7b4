// Stand-in for Play Billing's BillingClientImpl (renamed billing.BillingClientImpl): the state its setup probe
// writes (service, API levels, feature flags, connection state) and the logs it keeps.
package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.h0_2;

import java.util.ArrayList;
import java.util.List;

public class BillingClientImpl {
    public interface Listener {
        void onReady(boolean supportsLevel21);
    }

    public final Context context;
    public Object service;
    public Listener listener;
    public int connectionState;
    public int inAppApiLevel;
    public boolean subscriptionsSupported;
    public boolean supportsLevel6;
    public boolean supportsLevel9;
    public boolean supportsLevel14;
    public boolean supportsLevel15;
    public boolean supportsLevel16;
    public boolean supportsLevel17;
    public boolean supportsLevel19;
    public boolean supportsLevel20;
    public boolean supportsLevel21;
    public final List<h0_2> logs = new ArrayList<>();

    public BillingClientImpl(Context context) {
        this.context = context;
    }

    public void logSuccess(h0_2 log) {
        logs.add(log);
    }

    public void logFailure(h0_2 log) {
        if (log != null) logs.add(log);
    }
}
