package fxc.dev.app.ui.localcast

import androidx.lifecycle.viewModelScope
import app.connect.session.PairingSession
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.WebServerController
import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import media.history.MediaHistoryStore

/**
 * The local-cast hub: the recently cast media, and casting one of them again.
 */
class LocalCastVM(private val localRepository: MediaHistoryStore) : BaseViewModel() {
    val recentList = localRepository.getMedias()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // null while a cast is in flight (or none was sent yet), then whether the device took it.
    val loadingMediaThumbnail = MutableStateFlow<Boolean?>(null)

    fun startStreaming(media: Media) {
        loadingMediaThumbnail.value = null
        PairingSession.listenUpdate = { loadingMediaThumbnail.value = it }
        PairingSession.castMedia(WebServerController.INSTANCE.prepareMedia(media))
    }
}
