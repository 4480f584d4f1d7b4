package app.ui.media

import app.cast.CastDeviceManager
import coroutines.Job
import flows.FlowFactory
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.WebServerController
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.localcast.photoslide.PhotoSlideCastListener
import media.history.MediaHistoryStore
import pairing.PairingSession

class MediaViewModel(val localRepository: MediaHistoryStore) : BaseViewModel() {
    fun castMedia(media: Media) {
        // With no connected device, uiState receives true then null and nothing is played.
        if (CastDeviceManager.instance.connectedDevice == null) {
            uiState.h(true)
            uiState.h(null)
            return
        }

        val session = PairingSession.current
        // The listener is attached before play is called, so it is in place for any callback play
        // triggers.
        session.listener = listener
        events.q(null)
        session.play(webServer.prepareMedia(media))
    }
    val timeoutMillis: Long = 6000
    val uiState = FlowFactory.stateFlow<Boolean?>(null)
    val events = FlowFactory.sharedFlow<Any?>(64)
    var retryCount: Int = 0
    var items: Any = emptyList<Any>()
    var job: Job? = null
    val webServer = WebServerController.instance
    val listener = PhotoSlideCastListener(this)
}
