/*
 * Click listener for one link row that forwards the whole LinkInfo to the adapter's onItemClick.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.View
import weblink.LinkInfo

class LinkInfoClickHandler(
    private val adapter: LinkInfoAdapter,
    private val info: LinkInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        return adapter.onItemClick(info)
    }
}
