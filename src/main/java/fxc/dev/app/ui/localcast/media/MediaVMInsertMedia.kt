/*
 * Extension that saves one Media through the view model's localRepository insertMedia call.
 */
package fxc.dev.app.ui.localcast.media

import fxc.dev.app.domain.model.Media

internal suspend fun MediaViewModel.persistMedia(media: Media) {
    localRepository.insertMedia(media)
}
