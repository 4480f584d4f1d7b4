/*
 * Lists the links found on the current page: each row calls hide on its second image, shows the
 * link's title and URL with the video icon, and a tap passes the LinkInfo to onItemClick through
 * LinkInfoClickHandler. Views come from a TaggedHolder whose slots first to fifth are cast to
 * their widget types.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.holder.TaggedHolder as ListItemBinding
import app.ui.media.MediaDiffCallback
import extensions.hide
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import viewholder.LinkInfoViewHolder
import weblink.LinkInfo

class LinkInfoAdapter(
    val onItemClick: (LinkInfo) -> Unit
) : ListAdapter<LinkInfo, LinkInfoViewHolder>(MediaDiffCallback(4)) {
    override fun onBindViewHolder(holder: LinkInfoViewHolder, position: Int) {
        val media = getItem(position)
        holder.binding.let {
            (it.second as ImageView).hide()
            (it.fourth as TextView).text = media.title
            (it.fifth as TextView).text = media.url
            // video drawable resource
            (it.third as ImageView).setImageResource(R.drawable.ic_link_video)
            // The handler is rebuilt on each bind so a recycled row reports the link it now shows.
            with(it.first as ConstraintLayout) {
                this.setOnSafeClickListener(LinkInfoClickHandler(holder.adapter, media))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkInfoViewHolder {
        // Passing this adapter lets the holder hand it to LinkInfoClickHandler.
        return LinkInfoViewHolder(
            adapter = this,
            binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
