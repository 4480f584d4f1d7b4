package viewmodel

import fxc.dev.app.ui.base.BaseViewModel

/**
 * The splash screen keeps no state of its own; the base gives it the purchase state.
 */
class SplashVM : BaseViewModel()
