/*
 * Holds one photo slide's binding and its adapter, using the binding's root as the item view.
 */
package common

import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.ui.localcast.photoslide.PhotoSlideAdapter
import photobinding.SlideBinding

class SlideViewHolder(val adapter: PhotoSlideAdapter, val binding: SlideBinding) : RecyclerView.ViewHolder(binding.root)
