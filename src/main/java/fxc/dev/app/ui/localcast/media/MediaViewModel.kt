package fxc.dev.app.ui.localcast.media

import androidx.lifecycle.viewModelScope

import dispatching.DeviceCache

import fxc.dev.app.data.repository.NetworkRepositoryImpl
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.WebServerController
import fxc.dev.app.ui.base.BaseViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import media.history.MediaHistoryStore

import app.connect.state.ListState

@OptIn(ExperimentalCoroutinesApi::class)
class MediaViewModel(
    val localRepository: MediaHistoryStore,
    val dispatcher: DeviceCache,
    networkRepository: NetworkRepositoryImpl,
) : BaseViewModel() {
    var selectionEnabled: Boolean = false
    var selectAllEnabled: Boolean = false
    val allMedia = ArrayList<Media>()
    val allMediaFiltered = ArrayList<Media>()
    val uiState = MutableStateFlow<ListState>(ListState.Loading)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * The very large buffer means tryEmit of a refresh request does not fail while a reload is
     * still being collected.
     */
    val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)
    val selectedMedia = ArrayList<Media>()
    val selectedCountChannel = MutableSharedFlow<Int>(extraBufferCapacity = 64)
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val dataSource = networkRepository.networkStatus
    val webServer = WebServerController.instance

    init {
        // Every refresh request reloads the media list, cancelling any load still running.
        refreshChannel
            .flatMapLatest {
                localRepository.getMedias().map { medias ->
                    allMedia.clear()
                    allMedia.addAll(medias)
                    // Each Success wraps the same allMedia instance, which the next load clears
                    // and refills in place.
                    ListState.Success(allMedia)
                }
            }
            .onEach(uiState::emit)
            .launchIn(viewModelScope)
    }

    fun publishMedia() {
        // While selection mode is on, the filtered list is published instead of the full one.
        if (selectionEnabled) {
            uiState.tryEmit(ListState.Success(allMediaFiltered))
        } else {
            uiState.tryEmit(ListState.Success(allMedia))
        }
    }

    fun updateSelection(media: Media) {
        // At most 30 items are kept. Selecting past the cap removes instead, which does nothing if
        // the item was never added.
        if (selectedMedia.size < 30 && media.isSelect) {
            selectedMedia.add(media)
        } else {
            selectedMedia.remove(media)
        }
        // The count is emitted on every call, even when the list did not change.
        selectedCountChannel.tryEmit(selectedMedia.size)
    }
}
