package fxc.dev.app.ui.remotetv;

import androidx.activity.OnBackPressedCallback;

import fxc.dev.app.utils.AppPref;
import kotlin.Unit;

/**
 * Back press handling for the Remote TV screen: asks for confirmation when a
 * device is connected, otherwise goes through the interstitial ad.
 */
public final class RemoteTvBackCallback extends OnBackPressedCallback {

    public final RemoteTVActivity activity;

    public RemoteTvBackCallback(RemoteTVActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // A non-empty device name takes the confirm dialog path, and only an empty name leads to
        // the interstitial ad. getDeviceName() must not return null here, because length() is
        // called on it.
        if (AppPref.INSTANCE.getGeneralDevice().getDeviceName().length() > 0) {
            activity.showConfirmDialog(confirmed -> {
                // A confirmed leave takes the same interstitial path as leaving without a device.
                if (confirmed) activity.showInterstitialAd(() -> { activity.finish(); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            });
        } else {
            activity.showInterstitialAd(() -> { activity.finish(); return Unit.INSTANCE; });
        }
    }
}
