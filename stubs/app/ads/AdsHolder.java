// Stand-in for the ad SDK's R8-renamed holder of its loading dialog (app.ads.AdsHolder), as the merged
// TaskRunnable kinds 0 and 1 read it.
package app.ads;

import android.app.Dialog;

public class AdsHolder {
    public Dialog loadingDialog;
}
