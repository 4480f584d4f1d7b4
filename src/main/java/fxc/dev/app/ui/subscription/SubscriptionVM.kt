/*
 * Runs a once-per-second countdown of the seconds left in a one-day window measured from
 * MainApplication.startTime and exposes it as a read-only StateFlow. It also builds the three
 * IAPInfoFragment pages, each tagged with its position. The countdown lives in viewModelScope, so
 * it stops when the view model is cleared.
 */
package fxc.dev.app.ui.subscription

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import fxc.dev.app.MainApplication
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.subscription.fragment.IAPInfoFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class SubscriptionVM : BaseViewModel() {

    private val _remainingSeconds = MutableStateFlow(0L)
    val remainingSecondsState = _remainingSeconds.asStateFlow()

    /**
     * Positions 0 to 2 go under the "Position" key, which IAPInfoFragment.initViews reads to pick
     * its background and title.
     */
    val fragments = listOf(0, 1, 2).map {
        IAPInfoFragment().apply {
            this.arguments = Bundle().apply {
                putInt("Position", it)
            }
        }
    }

    init {
        // Every second, publish how many seconds are left of the one-day window since start time
        viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the flow holds its initial 0 for the first second.
                delay(1.seconds)
                // startTime is compared in seconds. For example, startTime 1000 seconds in the
                // past gives timePass 1000 and publishes 85400.
                val timePass = System.currentTimeMillis() / 1000 - MainApplication.startTime
                _remainingSeconds.value = 86400 - timePass
            }
        }
    }
}
