/*
 * Forwards a click on a slide item view to the adapter as onItemClick with the holder's current
 * adapter position.
 */
package fxc.dev.app.ui.localcast.photoslide

import android.view.View
import common.SlideViewHolder as MediaViewHolder

class BindClickListener(
    private val adapter: PhotoSlideAdapter,
    private val holder: MediaViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(holder.adapterPosition)
    }
}
