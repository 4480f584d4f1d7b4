/*
 * Shows stored history entries in a RecyclerView list: each row gets the entry's URL, title and
 * favicon, a tap passes the URL to onItemClick, and a long press goes to HistoryLongClickListener.
 * Each holder keeps a reference to this adapter so the handlers can reach its callbacks.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import fxc.dev.app.domain.model.HistoryEntity
import app.holder.TaggedHolder as ListItemBinding
import app.ui.media.MediaDiffCallback
import images.loadImage
import extensions.setOnSafeClickListener
import listener.HistoryLongClickListener
import viewholder.HistoryViewHolder

class HistoryAdapter(
    val onItemClick: (String) -> Unit,
    val onItemDelete: (HistoryEntity) -> Unit
) : ListAdapter<HistoryEntity, HistoryViewHolder>(MediaDiffCallback(3)) {

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = getItem(position)
        holder.binding.let {
            (it.fifth as TextView).text = history.url
            (it.fourth as TextView).text = history.title
            loadImage(history.icon, it.third as ImageView)
            // Handlers are built fresh on every bind with the entry now at this position, so a
            // recycled row does not keep an older entry.
            with(it.first as ConstraintLayout) {
                this.setOnSafeClickListener(HistoryClickHandler(holder.adapter, history))
                setOnLongClickListener(HistoryLongClickListener(holder.adapter, history))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        // The holder is given this adapter, which the handlers later read through holder.adapter.
        return HistoryViewHolder(
            adapter = this,
            binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
