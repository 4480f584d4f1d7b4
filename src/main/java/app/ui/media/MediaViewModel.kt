/*
 * Starts casting media to the connected device through the current pairing session, signals a
 * missing device by pulsing uiState, and stores media in the history store.
 */
package app.ui.media

import androidx.lifecycle.viewModelScope
import app.cast.CastDeviceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.WebServerController
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.localcast.photoslide.PhotoSlideCastListener
import media.history.MediaHistoryStore
import app.connect.session.PairingSession

class MediaViewModel(val localRepository: MediaHistoryStore) : BaseViewModel() {
    fun castMedia(media: Media) {
        if (CastDeviceManager.connectedDevice == null) {
            // yield gives collectors a chance to see true before uiState resets to null, so a
            // later call can raise the signal again.
            viewModelScope.launch {
                uiState.value = true
                yield()
                uiState.value = null
            }
            return
        }

        val session = PairingSession.current
        // The listener is attached before play so callbacks from this playback reach it.
        session.listener = listener
        events.tryEmit(null)
        session.play(webServer.prepareMedia(media))
    }
    val timeoutMillis: Long = 6000
    val uiState = MutableStateFlow<Boolean?>(null)
    /**
     * The extra buffer lets tryEmit succeed without suspending while collectors are slow.
     */
    val events = MutableSharedFlow<Boolean?>(extraBufferCapacity = 64)
    var retryCount: Int = 0
    var items: ArrayList<Media> = arrayListOf()
    var castJob: Job? = null
    val webServer = WebServerController.INSTANCE
    val listener = PhotoSlideCastListener(this)

    // Index in items of the slide on the TV.
    var currentIndex = 0

    fun insertMedia(media: Media) {
        // Runs in viewModelScope, so the insert is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { localRepository.insertMedia(media) }
    }
}
