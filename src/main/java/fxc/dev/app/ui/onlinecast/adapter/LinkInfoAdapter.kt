package fxc.dev.app.ui.onlinecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import listitem.ListItemBinding
import app.ui.media.MediaDiffCallback
import viewext.gone
import viewext.setOnClick
import viewholder.LinkInfoViewHolder
import weblink.LinkInfo

/**
 * Lists links found on the current page. Clicks hand back the whole LinkInfo rather than just its
 * URL.
 */
class LinkInfoAdapter(
    val onItemClick: (LinkInfo) -> Unit
) : ListAdapter<LinkInfo, LinkInfoViewHolder>(MediaDiffCallback(4)) {
    override fun onBindViewHolder(holder: LinkInfoViewHolder, position: Int) {
        val media = getItem(position)
        holder.binding.let {
            (it.second as ImageView).gone()
            (it.fourth as TextView).text = media.title
            (it.fifth as TextView).text = media.url
            // video drawable resource
            (it.third as ImageView).setImageResource(2131231088)
            with(it.first as ConstraintLayout) {
                this.setOnClick(LinkInfoClickHandler(holder.adapter, media))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkInfoViewHolder {
        return LinkInfoViewHolder(
            adapter = this,
            binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
