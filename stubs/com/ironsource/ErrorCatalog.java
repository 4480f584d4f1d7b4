// Stand-in for IronSource's R8-renamed error builder (com.ironsource.ErrorCatalog).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorCatalog {
    // IronSource's generic load error code.
    public static final int LOAD_FAILED = 510;

    public static IronSourceError createError(String message) {
        return new IronSourceError(LOAD_FAILED, message);
    }

    public static IronSourceError createDefaultLoadTaskError() {
        return createError("Load task failed");
    }
}
