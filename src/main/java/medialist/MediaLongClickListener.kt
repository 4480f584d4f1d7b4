package medialist

import android.view.View
import bindings.MediaItemBinding
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.localcast.media.MediaAdapter

/**
 * A long press selects the item, unless 30 are already selected, and reports it so the screen turns
 * selection mode on.
 */
class MediaLongClickListener(
    private val adapter: MediaAdapter,
    private val media: Media,
    private val binding: MediaItemBinding,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (!adapter.selectAllEnabled && !media.isSelect) {
            media.isSelect = true
            binding.viewSelected.visibility = View.VISIBLE
        }
        adapter.onLongClick.invoke(media)
        return true
    }
}
