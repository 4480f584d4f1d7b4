/*
 * Shows Media items as equal-size image cards and highlights at most one, the row whose position
 * equals selectedPosition. Both setCurrentPosition and a tap write that field and then refresh
 * every row, so the old highlight clears. A tap also sends the tapped position to onItemClick.
 * Items whose file is missing show no image and ignore taps.
 */
package fxc.dev.app.ui.localcast.photoslide

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.media.MediaDiffCallback
import common.SlideViewHolder
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import images.loadImage
import java.io.File
import params.ItemLayoutParams
import photobinding.SlideBinding

class PhotoSlideAdapter(
    val context: Context,
    val onItemClick: (Int) -> Unit
) : ListAdapter<Media, SlideViewHolder>(MediaDiffCallback(0)) {
    /**
     * A value of -1 matches no row, so no card is highlighted until a position is set.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val binding = SlideBinding.inflate(LayoutInflater.from(parent.context), parent)

        // Every card gets the height_image height and a slide_preview_clip_item margin on each
        // side, so with a 4 px margin two neighbouring cards sit 8 px apart.
        val lp: ViewGroup.MarginLayoutParams = ItemLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.height_image)
        )

        val margin = context.resources.getDimensionPixelSize(R.dimen.slide_preview_clip_item)
        lp.marginStart = margin
        lp.marginEnd = margin

        binding.root.layoutParams = lp
        return SlideViewHolder(this, binding)
    }

    // Marks the slide now on the TV.
    fun setCurrentPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            card.show()
            File(item.path).let { file ->
                if (file.exists()) {
                    loadImage(item.path, image)
                    // This is only checked at bind time, so the highlight moves only when the rows
                    // are rebound.
                    selected.isVisible = holder.adapter.selectedPosition == holder.adapterPosition
                    clickArea.setOnSafeClickListener {
                        // Mark the tapped slide as selected and report it
                        val adapter = holder.adapter
                        val clickedPosition = holder.adapterPosition
                        // The position is read at tap time rather than at bind, so it matches the
                        // current list. A holder that has left the layout gives NO_POSITION, and
                        // the tap is ignored.
                        if (clickedPosition == RecyclerView.NO_POSITION) return@setOnSafeClickListener
                        adapter.selectedPosition = clickedPosition
                        adapter.notifyDataSetChanged()
                        adapter.onItemClick(clickedPosition)
                    }
                } else {
                    // Rows are recycled, so without these resets a row for a missing file would
                    // keep the earlier item's image, highlight and tap action.
                    image.setImageDrawable(null)
                    selected.isVisible = false
                    clickArea.setOnClickListener(null)
                }
            }
        }
    }
}
