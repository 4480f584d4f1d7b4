/*
 * Holds one recent-item row's binding, together with its adapter.
 */
package recentlist

import androidx.recyclerview.widget.RecyclerView
import fxc.dev.app.ui.localcast.recent.RecentAdapter
import itembinding.ItemRecentBinding

class RecentViewHolder(val adapter: RecentAdapter, val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)
