/*
 * Shows a list of page shortcuts, each with an icon and title, and reports the tapped page's URL
 * through onItemClick via PageClickHandler. Unlike the other adapters here, it inflates item_page
 * itself and builds the TaggedHolder by hand, failing at once if the layout lacks a required view.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.ui.media.MediaDiffCallback
import page.PageItem
import app.holder.TaggedHolder as CardItemBinding
import app.views.ViewLookup.findChildViewById as findChildView
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import viewholder.PageViewHolder

class PageAdapter(
    val onItemClick: (String) -> Unit
) : ListAdapter<PageItem, PageViewHolder>(MediaDiffCallback(5)) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = getItem(position)
        // Slot numbers follow the constructor order in onCreateViewHolder: second is the
        // container, third the icon and fourth the title; item.icon is used as a drawable resource
        // id.
        holder.binding.let {
            (it.fourth as TextView).text = item.title
            (it.third as ImageView).setImageResource(item.icon)
            // Tapping anywhere in the container sends item.url, and each bind sets a handler for
            // the current item.
            with(it.second as ConstraintLayout) {
                this.setOnSafeClickListener(PageClickHandler(holder.adapter, item))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder {
        // page item layout; the ids below are its container, icon, title and second label
        val binding =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_page, parent, false).let {
                    // Lookups run in the order container, image, name, url; the first null result
                    // throws a NullPointerException naming that id, so later views are never
                    // looked up.
                    val container =
                        findChildView(R.id.container, it) as ConstraintLayout?
                    if (container != null) {
                        // The inflated root must itself be a CardView, or this cast fails;
                        // inflating with attachToParent false leaves adding the view to the
                        // RecyclerView.
                        val card = it as CardView
                        val icon = findChildView(R.id.image, it) as ImageView?
                        if (icon != null) {
                            val title = findChildView(R.id.name, it) as TextView?
                            if (title != null) {
                                val label =
                                    findChildView(R.id.url, it) as TextView?
                                if (label != null) {
                                    // Argument order fixes the slots: card first, container
                                    // second, icon third, title fourth, url label fifth.
                                    CardItemBinding(
                                        card,
                                        container,
                                        icon,
                                        title,
                                        label,
                                        8
                                    )
                                } else {
                                    // The message uses the full name from getResourceName, so it
                                    // shows which view id is missing.
                                    throw NullPointerException(
                                        "Missing required view with ID: ${it.resources.getResourceName(
                                            R.id.url
                                        )}"
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ${it.resources.getResourceName(
                                        R.id.name
                                    )}"
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ${it.resources.getResourceName(
                                    R.id.image
                                )}"
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(
                                R.id.container
                            )}"
                        )
                    }
                }
        // The holder also stores this adapter so binding can hand it to PageClickHandler.
        return PageViewHolder(
            adapter = this,
            binding = binding
        )
    }
}
