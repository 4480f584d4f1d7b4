// Stand-in for IronSource's R8-renamed callback types (com.ironsource.ErrorCallbacks).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorCallbacks {
    public interface ActionCallback {
        IronSourceError invoke();
    }
}
