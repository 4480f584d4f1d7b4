// Stand-in for the UMP SDK's consent info updater (renamed consent.ConsentUpdater): what the update in
// app.net.http.DispatchTask kind 6 reads. The consent server can't be reached from this build.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.a_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import model.ConsentResponse;

public class ConsentUpdater {
    public final Application application;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final a_2 store;
    public final RequestFactory requestFactory = new RequestFactory();
    public Object deviceInfo;
    public final FormHolder formHolder = new FormHolder();
    public final ExecutorHolder executors = new ExecutorHolder();

    public ConsentUpdater(Application application) {
        this.application = application;
        this.store = new a_2(application);
    }

    // The request would go to Google's consent server, which this build has no way to reach.
    public ConsentResponse fetch(Object request) throws zzg {
        throw new zzg(FormError.ErrorCode.INTERNET_ERROR, "Consent service not reachable.");
    }

    public static final class RequestFactory {
        // The request is built from the parameters alone here.
        public Object create(Activity activity, ConsentRequestParameters parameters) {
            return parameters;
        }
    }

    public static final class FormHolder {
        public final AtomicReference<Object> current = new AtomicReference<>();
    }

    public static final class ExecutorHolder {
        public final Executor background = Executors.newSingleThreadExecutor();
    }
}
