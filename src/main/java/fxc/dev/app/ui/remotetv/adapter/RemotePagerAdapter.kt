/*
 * Builds the remote screen's pager pages from a map of fragment factories keyed by position, and
 * makes a new fragment each time the pager asks for one. The item count and the lookups both read
 * activeCreators, so replacing that map and then notifying the adapter takes a page away.
 */
package fxc.dev.app.ui.remotetv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fxc.dev.app.ui.remotetv.fragment.ControlFragment
import fxc.dev.app.ui.remotetv.fragment.NumberFragment
import fxc.dev.app.ui.remotetv.fragment.TrackpadFragment

class RemotePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    val creators = mapOf<Int, () -> Fragment>(
        0 to { ControlFragment() },
        1 to { TrackpadFragment() },
        2 to { NumberFragment() }
    )

    var activeCreators =
        creators

    override fun createFragment(position: Int): Fragment {
        return activeCreators[position]?.invoke()
            ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount() = activeCreators.size

    // Drops the page at position 2 (the number pad) from the pager
    fun removeNumberFragment() {
        if (!activeCreators.containsKey(2)) return
        // The map is rebuilt from the full map, so keys 0 and 1 remain and the item count drops
        // from 3 to 2.
        activeCreators = creators.filterKeys { it != 2 }
        notifyItemRemoved(2)
        notifyItemRangeChanged(2, activeCreators.size)
    }
}
