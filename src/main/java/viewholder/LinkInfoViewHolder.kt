package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.holder.TaggedHolder
import fxc.dev.app.ui.onlinecast.adapter.LinkInfoAdapter

/**
 * A row of the online-cast found-links list (the list-item binding, TaggedHolder kind 26); the adapter fills
 * binding in onBindViewHolder.
 */
class LinkInfoViewHolder(val adapter: LinkInfoAdapter, val binding: TaggedHolder) :
    RecyclerView.ViewHolder(binding.root)
