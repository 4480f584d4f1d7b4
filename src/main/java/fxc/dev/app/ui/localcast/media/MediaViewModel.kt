package fxc.dev.app.ui.localcast.media

import android.content.Context
import androidx.lifecycle.viewModelScope

import cache.DeviceCache

import fxc.dev.app.data.repository.NetworkRepositoryImpl
import fxc.dev.app.domain.model.Media
import fxc.dev.app.helper.webserver.WebServerController
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.utils.constants.MediaType

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import media.history.MediaHistoryStore

import app.connect.state.DataSuccess
import app.shared.TaggedHolder
import cast.CastCallback
import app.connect.state.ListState
import medialist.MediaListItem

@OptIn(ExperimentalCoroutinesApi::class)
class MediaViewModel(
    val localRepository: MediaHistoryStore,
    val dispatcher: DeviceCache,
    networkRepository: NetworkRepositoryImpl,
) : BaseViewModel() {
    var selectionEnabled: Boolean = false
    var selectAllEnabled: Boolean = false
    val allMedia = ArrayList<MediaListItem>()
    val allMediaFiltered = ArrayList<MediaListItem>()
    val uiState = MutableStateFlow<ListState>(ListState.Loading)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * The screen sets the media type to list; null until it does.
     */
    val refreshChannel = MutableStateFlow<Pair<Context, MediaType>?>(null)
    val selectedMedia = ArrayList<Media>()
    val selectedCountChannel = MutableStateFlow(0)
    // Result of the last cast: null while one is in flight.
    val eventChannel = MutableStateFlow<Boolean?>(true)
    val dataSource = networkRepository.networkStatus
    val webServer = WebServerController.INSTANCE

    init {
        // Every refresh request reloads the media list, cancelling any load still running.
        refreshChannel
            .filterNotNull()
            .transformLatest { mediaTransform(this, it) }
            .onEach(uiState::emit)
            .launchIn(viewModelScope)
    }

    fun publishMedia() {
        // While selection mode is on, the filtered list is published instead of the full one.
        if (selectionEnabled) {
            uiState.tryEmit(DataSuccess(allMediaFiltered))
        } else {
            uiState.tryEmit(DataSuccess(allMedia))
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

    fun insertMedia(media: Media) {
        viewModelScope.launch { persistMedia(media) }
    }

    // Result of a cast sent through PairingSession, told to the cast callback role of TaggedHolder
    // (its kind is not read), which posts it to eventChannel and spends a free cast on success.
    fun onMediaUpdated(media: Media, success: Boolean) {
        val callback: CastCallback = TaggedHolder(this, 20, media)
        if (success) callback.onSuccess() else callback.resetState()
    }
}
