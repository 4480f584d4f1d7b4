package viewmodel

import fxc.dev.app.ui.base.BaseViewModel

/**
 * View model of the main screen (DI id 7). The members the screen reads come with the screen.
 */
class MainViewModel : BaseViewModel()
