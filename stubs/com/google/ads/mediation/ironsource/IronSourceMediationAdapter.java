// Stand-in for the IronSource mediation adapter of Google Mobile Ads (not served here): whether the
// IronSource SDK finished its start.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    public static final AtomicBoolean a = new AtomicBoolean(false);
}
