package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.holder.TaggedHolder
import fxc.dev.app.ui.onlinecast.adapter.PageAdapter

/**
 * A quick-link card of the online-cast screen; the card itself (first) is the row, its inner
 * container (second) takes the clicks.
 */
class PageViewHolder(val adapter: PageAdapter, val binding: TaggedHolder) :
    RecyclerView.ViewHolder(binding.first as View)
