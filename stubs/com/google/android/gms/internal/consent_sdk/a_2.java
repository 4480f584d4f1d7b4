// Stand-in for the UMP SDK's R8-renamed per-application component (consent_sdk.a_2): b = the default shared
// preferences the consent status is kept in.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {
    public final Application application;
    public final SharedPreferences b;

    public a_2(Application application) {
        this.application = application;
        this.b = PreferenceManager.getDefaultSharedPreferences(application);
    }
}
