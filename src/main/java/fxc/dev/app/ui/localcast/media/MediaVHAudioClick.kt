/*
 * Click callback that forwards the bound audio Media to the adapter's onItemClick and ignores the
 * clicked View.
 */
package fxc.dev.app.ui.localcast.media

import android.view.View
import fxc.dev.app.domain.model.Media

internal class MediaVHAudioClick(
    private val adapter: MediaAdapter,
    private val media : Media,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(media)
    }

}
