/*
 * Advances the slideshow after a cast finishes: when another item follows, it moves currentIndex
 * forward and starts an interval flow, set up with timeoutMillis, whose first tick casts the new
 * item and then cancels that same job.
 */
package fxc.dev.app.ui.localcast.photoslide

import app.ui.media.MediaViewModel
import androidx.lifecycle.viewModelScope
import fxc.dev.common.extension.flow.interval
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun MediaViewModel.onCastFinish() {
    viewModelScope.launch {
        // On the last item nothing is scheduled, so the slideshow stops there.
        if (currentIndex + 1 < items.size) {
            currentIndex ++
            castJob?.cancel()
            castJob = interval(timeoutMillis, timeoutMillis).onEach {
                castMedia(items[currentIndex])
                (castJob ?: throw UninitializedPropertyAccessException("lateinit property castJob has not been initialized")).cancel()
            }.launchIn(viewModelScope)
        }
    }
}
