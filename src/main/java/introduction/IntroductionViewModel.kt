package introduction

import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared by the introduction activity and its pages.
 */
class IntroductionViewModel : BaseViewModel() {

    /**
     * True while the user is premium, so the pages hide their native ads.
     */
    fun adsHidden(): StateFlow<Boolean> = hasPurchased
}
