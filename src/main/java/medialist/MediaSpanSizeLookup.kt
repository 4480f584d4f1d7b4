package medialist

import androidx.recyclerview.widget.GridLayoutManager
import ui.ads.views.ButtonLottieAdBinding

/**
 * Date headers take the whole row; media cells take one column each.
 */
class MediaSpanSizeLookup(private val binding: ButtonLottieAdBinding) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val layoutManager = binding.recycler.layoutManager as? GridLayoutManager ?: return 1
        return if (binding.recycler.adapter?.getItemViewType(position) == 2) layoutManager.spanCount else 1
    }
}
