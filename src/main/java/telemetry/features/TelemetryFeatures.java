/*
 * Declares the client telemetry feature at version 1 and a one-element array holding it, for code
 * that needs the feature set as an array.
 */
package telemetry.features;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {

	public final static Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

	public final static Feature[] features = new Feature[]{clientTelemetry};
}
