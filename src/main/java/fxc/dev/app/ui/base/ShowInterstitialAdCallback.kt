/*
 * If an ad is showing, shows the loading dialog in the activity's lifecycle scope, waits one
 * second and then runs onComplete. Otherwise onComplete runs at once.
 */
package fxc.dev.app.ui.base

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class ShowInterstitialAdCallback(
    private val activity: BaseActivity<*, *>,
    private val onComplete: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(adIsShowing: Boolean) {
        if (adIsShowing) {
            // Because this is launched in lifecycleScope, onComplete is not called if the activity
            // is destroyed during the delay.
            activity.lifecycleScope.launch {
                activity.showLoadingDialog()
                delay(1.seconds)
                onComplete.invoke()
            }
        } else {
            onComplete.invoke()
        }
    }
}
