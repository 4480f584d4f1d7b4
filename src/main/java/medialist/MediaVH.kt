/*
 * Keeps a media cell's binding together with the MediaAdapter it belongs to.
 */
package medialist

import androidx.recyclerview.widget.RecyclerView
import bindings.MediaItemBinding
import fxc.dev.app.ui.localcast.media.MediaAdapter

class MediaVH(val adapter: MediaAdapter, val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)
