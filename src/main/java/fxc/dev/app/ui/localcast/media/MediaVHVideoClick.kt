/*
 * Click lambda for a video row: it passes its Media to the adapter's onItemClick and does not use
 * the View.
 */
package fxc.dev.app.ui.localcast.media

import android.view.View
import fxc.dev.app.domain.model.Media

internal class MediaVHVideoClick(
    private val adapter: MediaAdapter,
    private val media : Media,
) : (View) -> Unit {
    override fun invoke(view:View) {
        adapter.onItemClick.invoke(media)
    }

}
