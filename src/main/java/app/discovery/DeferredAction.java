/*
 * Runs one deferred action chosen by kind, applying the stored boolean to the stored target
 * object. Each kind value casts target to a different type, so the constructor arguments must
 * agree: kind 0 starts specific searches with the negated flag, kind 1 records connectivity on the
 * main thread, kinds 2 to 4 hand the flag to objects whose code is not shown here, and any other
 * kind updates the default data-collection setting of a MeasurementController. No state is kept
 * between runs beyond the three final fields.
 */
package app.discovery;

import app.network.callback.NetworkStateCallback;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.DD;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Yo;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.rk;

import java.util.Map;

import org.apache.thrift.TException;

import measurement.ClientStub;
import measurement.MeasurementController;
import measurement.MeasurementLog;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

import connection.AppUtils;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch of run() and therefore the runtime type target must have; values outside
     * 0 to 4 fall through to the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The boolean applied in every branch; only kind 0 passes its negation instead of the value
     * itself.
     */
    public final boolean flag;

    public DeferredAction(int kind, Object obj, boolean flag) {
        this.kind = kind; this.target = obj; this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    com.amazon.whisperlink.internal.b_2 endpointDiscovery = (com.amazon.whisperlink.internal.b_2)target;
                    // A TException from the call is logged and swallowed, so run() returns
                    // normally and the executor sees no failure.
                    endpointDiscovery.c.b(null, null, !flag);
                } catch (TException e) {
                    AppUtils.error(
                            "EndpointDiscoveryService", "Exception in making specific searches", e);
                }
                return;
            case 1:
                NetworkStateCallback callback = (NetworkStateCallback)target;
                // Throws when called off the main thread, so the state write and listener call
                // below only ever happen on the main thread.
                Util.assertMainThread();
                ConnectivityState state = (ConnectivityState) callback.getUri();
                // Read before the overwrite so the change test can compare; for example,
                // wasConnected false and flag true notifies the listener with true, while true and
                // true notifies nothing.
                boolean wasConnected = state.connected;
                state.connected = flag;
                // Notify the listener only when connectivity actually changed
                if (wasConnected != flag) {
                    ((ConnectivityMonitor.ConnectivityListener) state.listener).onConnectivityChanged(flag);
                }
                return;
            case 2:
                ((Mb)target).q(flag);
                return;
            case 3:
                rk nativeAd = (rk)target;
                d5_2 view = nativeAd.u;
                // Without an associated view, only the message is emitted and nothing is recorded;
                // otherwise u is cast to Qk, so it must be one.
                if (view == null) {
                    zzo.zze("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                } else {
                    View rootView = ((Qk)nativeAd.u).zzf();
                    Map firstViews = ((Qk)nativeAd.u).zzl();
                    Map secondViews = ((Qk)nativeAd.u).zzm();
                    ImageView.ScaleType scaleType = nativeAd.j();
                    nativeAd.l.f((d5_2)null, rootView, firstViews, secondViews, flag, scaleType, 0);
                }
                return;
            case 4:
                com.google.android.gms.internal.ads.q_2 wrapper = (com.google.android.gms.internal.ads.q_2)target;
                int value = Yo.a;
                DD impl = wrapper.b.b;
                boolean current = impl.N;
                boolean enabled = flag;
                // The field write and both calls on impl.n happen only on a real change, so
                // repeating the same flag does nothing.
                if (current != enabled) {
                    impl.N = enabled;
                    qz event = new qz(24);
                    impl.n.c(23, event);
                    impl.n.b();
                }
                return;
            default:
                MeasurementController controller = (MeasurementController)target;
                // Captured before the default is overwritten, so the comparison further down
                // reflects the effect of this change.
                boolean wasEnabled = ((ClientStub)controller.client).isDataCollectionEnabled();
                ClientStub client = (ClientStub) controller.client;
                // A null default counts as false; for example, a null default with flag false
                // makes the two equal and logs the already-set debug line.
                boolean dcIsSetDefault = client.dataCollectionDefault!=null && client.dataCollectionDefault;
                ((ClientStub)controller.client).dataCollectionDefault = flag;
                MeasurementLog log;
                if (dcIsSetDefault==flag){
                    log =  ((ClientStub)controller.client).log;
                    ClientStub.checkInitialized(log);
                    Boolean flagValue = flag;
                    log.debugLog.logValue(flagValue, "Default data collection state already set to");
                }

                // Fast path: when the enabled state changed and now equals the new default,
                // collection is updated without a warning; for example, wasEnabled false, flag
                // true and now enabled true. Every other outcome logs the warning first, and both
                // paths call updateDataCollection exactly once.
                if ( ((ClientStub)controller.client).isDataCollectionEnabled() != wasEnabled ){
                    boolean isEnabled = ((ClientStub)controller.client).isDataCollectionEnabled();
                    client = (ClientStub) controller.client;
                    boolean matchesDefault = isEnabled == (client.dataCollectionDefault!=null && client.dataCollectionDefault);
                    if (matchesDefault) {
                        controller.updateDataCollection();
                        return;
                    }
                }
                log =   ((ClientStub)controller.client).log ;
                ClientStub.checkInitialized(log);
                Boolean flagValue = flag;
                Boolean wasEnabledValue = wasEnabled;
                log.warningLog.logValues(flagValue, wasEnabledValue,  "Default data collection is different than actual status");

                controller.updateDataCollection();
                return;

        }
    }
}
