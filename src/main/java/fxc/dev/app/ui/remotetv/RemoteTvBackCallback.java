package fxc.dev.app.ui.remotetv;

import androidx.activity.r_2;

import fxc.dev.app.utils.AppPref;

/**
 * Back press handling for the Remote TV screen: asks for confirmation when a
 * device is connected, otherwise goes through the interstitial ad.
 */
public final class RemoteTvBackCallback extends r_2 {

    public final RemoteTVActivity activity;

    public RemoteTvBackCallback(RemoteTVActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void a() {
        // A non-empty device name takes the confirm dialog path, and only an empty name leads to
        // the interstitial ad. getDeviceName() must not return null here, because length() is
        // called on it.
        if (AppPref.INSTANCE.getGeneralDevice2().getDeviceName().length() > 0) {
            activity.showConfirmDialog(new RemoteTVActivity$init$1$handleOnBackPressed$1(activity));
        } else {
            activity.showInterstitialAd(new RemoteTVActivity$init$1$handleOnBackPressed$2(activity));
        }
    }
}
