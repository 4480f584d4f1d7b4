/*
 * Bottom sheet that lists LinkInfo items in a RecyclerView. onCreateView inflates the layout and
 * throws with the recycler view's resource name if it is absent. onViewCreated attaches the
 * adapter and submits links as they stand at that moment. A tapped item is passed to
 * itemClickListener, and the sheet then dismisses itself if it is still added.
 */
package fxc.dev.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shared.TaggedHolder as TaggedViewPair
import app.views.ViewLookup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fxc.dev.app.R
import weblink.LinkInfo
import fxc.dev.app.ui.onlinecast.adapter.LinkInfoAdapter

class LinkInfoBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: TaggedViewPair
    /**
     * Created lazily on first use in onViewCreated, and its item clicks come back through
     * onItemClick.
     */
    private val linkInfoAdapter by lazy { LinkInfoAdapter(::onItemClick) }
    var itemClickListener : ((LinkInfo) -> Unit)? = null
    // The links the sheet lists; the screen hands them on before showing it.
    var links: List<LinkInfo> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_link_info, container, false)
        val recyclerView = ViewLookup.findChildViewById(R.id.recycler_view, view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = TaggedViewPair(layout, 19, recyclerView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.secondary as RecyclerView).adapter = linkInfoAdapter
        // Links assigned after this point are not shown, since only this call hands them to the
        // adapter.
        linkInfoAdapter.submitList(links)
    }

    private fun onItemClick(item: LinkInfo) {
        itemClickListener?.invoke(item)
        // Guards dismiss, which needs the fragment to still be attached to a fragment manager.
        if (isAdded) {
            val bottomSheet = dialog
            if (bottomSheet is BottomSheetDialog) {
                bottomSheet.behavior.isHideable
            }
            dismiss()
        }

    }


}
