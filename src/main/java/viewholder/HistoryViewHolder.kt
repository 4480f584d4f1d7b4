package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.holder.TaggedHolder
import fxc.dev.app.ui.onlinecast.adapter.HistoryAdapter

/**
 * A row of the online-cast history list (the list-item binding, TaggedHolder kind 26); the adapter fills
 * binding in onBindViewHolder.
 */
class HistoryViewHolder(val adapter: HistoryAdapter, val binding: TaggedHolder) :
    RecyclerView.ViewHolder(binding.root)
