package guides

import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

class GuideCastMirroringViewModel : BaseViewModel() {

    /**
     * True while the user is premium; the screen then hides its native ad.
     */
    fun isPremium(): StateFlow<Boolean> = hasPurchased
}
