/*
 * Click listener for one page row that sends the page's URL to onItemClick.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.View
import page.PageItem

class PageClickHandler(
    private val adapter: PageAdapter,
    private val page: PageItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        return adapter.onItemClick(page.url)
    }
}
