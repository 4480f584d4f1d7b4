/*
 * Handles a media row click: it may flip the item's selection overlay, then always passes the item
 * to the adapter's onItemClick.
 */
package fxc.dev.app.ui.localcast.media

import bindings.MediaItemBinding
import fxc.dev.app.domain.model.Media

internal class MediaSelectListener(
    private val holder: MediaAdapter,
    private val media: Media,
    private val binding : MediaItemBinding,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Under select-all, a click can only deselect an item, never select one.
        if (holder.selectionEnabled && (!holder.selectAllEnabled || media.isSelect)) {
            media.isSelect = !media.isSelect
            binding.viewSelected.visibility = if (media.isSelect) android.view.View.VISIBLE else android.view.View.GONE
        }
        holder.onItemClick.invoke(media)

    }
}
