/*
 * Shows ScreencastScene items as cards inflated from item_screencast_scene. Creation looks up four
 * child views by id, passes three of them with the root to p_2, and throws if any view is missing.
 * Binding sets two strings and an icon from the item's resource ids. A tap on the card reports the
 * item's titleRes, not its position, to onItemClick.
 */
package fxc.dev.app.ui.main.screencastscene

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.google.firebase.messaging.p_2
import app.ui.media.MediaDiffCallback
import extensions.setOnSafeClickListener
import scenelist.ScreencastScene
import scenelist.VH
import app.views.ViewLookup
import fxc.dev.app.R

class ScreencastSceneAdapter(
    val context: Context,
    val onItemClick: (Int) -> Unit
) : ListAdapter<ScreencastScene, VH>(MediaDiffCallback(2)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_screencast_scene, parent, false)
        // The cast throws ClassCastException if the layout's root is not a CardView.
        val root = view as CardView
        // Every child view must be present; otherwise the missing id is reported
        var missingId = R.id.scene_layout
        // missingId is advanced just before each lookup, so it names whichever lookup returned
        // null. For example, if scene_layout and scene_icon are found but description is not, the
        // exception names description. scene_layout is only checked and is not passed on.
        if (ViewLookup.findChildViewById(R.id.scene_layout, view) as ConstraintLayout? != null) {
            missingId = R.id.scene_icon
            val icon = ViewLookup.findChildViewById(R.id.scene_icon, view) as ImageView?
            if (icon != null) {
                missingId = R.id.description
                val description = ViewLookup.findChildViewById(R.id.description, view) as TextView?
                if (description != null) {
                    missingId = R.id.name
                    val title = ViewLookup.findChildViewById(R.id.name, view) as TextView?
                    if (title != null) {
                        val binding = p_2(root, icon, description, title, 9)
                        return VH(this, binding)
                    }
                }
            }
        }
        // This is reached only when a lookup failed. getResourceName gives the full
        // package:type/entry name of that id.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The strings are resolved from the resource ids through the adapter's context at each bind.
     * The tap sends titleRes, so callers tell scenes apart by their title resource, and two scenes
     * sharing a title would report the same value.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val adapter = holder.adapter
        (binding.g as TextView).text = adapter.context.getString(item.titleRes)
        (binding.d as ImageView).setImageResource(item.iconRes)
        (binding.f as TextView).text = adapter.context.getString(item.descriptionRes)
        (binding.c as CardView).setOnSafeClickListener { adapter.onItemClick(item.titleRes) }
    }
}
