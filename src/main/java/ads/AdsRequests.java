/*
 * Static helpers over the Android ad services APIs that make a topics request builder, set an ads
 * SDK name on a builder, make a deletion request builder, and forward a source registration to a
 * MeasurementManager. The with-methods return the builder, so calls can be chained.
 */
package ads;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

// Static helpers around the Android ad services APIs.

public abstract class AdsRequests {
public static void noop() {}
public static void noopSecondary() {}

public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
GetTopicsRequest.Builder content = new GetTopicsRequest.Builder();
return content;
}

public static GetTopicsRequest.Builder withGoogleAdsSdk(GetTopicsRequest.Builder builder) {
return builder.setAdsSdkName("com.google.android.gms.ads");
}

// Only constructs a builder; the result is discarded.
public static void newDeletionRequestBuilder() {
new DeletionRequest.Builder();
}

public static void registerSource(final MeasurementManager measurementManager,
final Uri attributionSource,
final java.util.concurrent.Executor executor,
final OutcomeReceiver
outcomeReceiver) {
// A null input event registers the source as a view rather than a click, and the outcome is
// delivered to outcomeReceiver on executor.
measurementManager.registerSource(attributionSource, null, executor, outcomeReceiver);
}

public static android.adservices.topics.GetTopicsRequest.Builder withAppLovinSdk(
android.adservices.topics.GetTopicsRequest.Builder builder) {
return builder.setAdsSdkName("AppLovin");
}

};
