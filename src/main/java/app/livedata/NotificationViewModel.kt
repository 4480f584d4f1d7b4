package app.livedata

import fxc.dev.app.ui.base.BaseViewModel

/**
 * The notification request screen keeps no state of its own; the base gives it the purchase state.
 */
class NotificationViewModel : BaseViewModel()
