// Stand-in for the IronSource (Unity) SDK's start listener (not served here).
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitFailed(IronSourceError error);

    void onInitSuccess();
}
