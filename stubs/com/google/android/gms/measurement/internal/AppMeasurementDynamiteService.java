// Stand-in for GMS measurement's AppMeasurementDynamiteService as app.lifecycle.DispatchTask reads it: b is the
// measurement client its calls go to.
package com.google.android.gms.measurement.internal;

import measurement.ClientStub;

public class AppMeasurementDynamiteService {
    public ClientStub b;
}
