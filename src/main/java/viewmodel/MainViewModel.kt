package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.cast.CastDeviceManager
import app.connect.state.ConnectionState
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import scenelist.ScreencastScene

/**
 * View model of the main screen (DI id 7): the scene list, the cast device's connection state for
 * the title, and the purchase state for the ad.
 */
class MainViewModel : BaseViewModel() {

    val device: LiveData<ConnectionState> = CastDeviceManager.deviceStateSink.asLiveData()

    fun hasPurchased(): LiveData<Boolean> = hasPurchased.asLiveData()

    /**
     * The home tiles in order; MainActivity tells them apart by title.
     */
    fun getScreencastScenes(): List<ScreencastScene> = listOf(
        ScreencastScene(R.string.widget_multi_mode, R.drawable.baseline_cast, R.string.widget_multi_mode_description),
        ScreencastScene(R.string.widget_online_screen, R.drawable.baseline_web_24, R.string.widget_online_screen_description),
        ScreencastScene(R.string.widget_quicksetting_screen, R.drawable.ic_link_video, R.string.widget_quicksetting_screen_description),
        ScreencastScene(R.string.widget_remote_tv, R.drawable.ic_device_connect, R.string.widget_remote_tv_description),
    )
}
