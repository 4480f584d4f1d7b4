/*
 * Feeds a RecyclerView with language choices, diffing new lists in the background through a shared
 * single-thread executor. onCreateViewHolder inflates the row layout and gathers its child views
 * into a binding, failing fast if one is absent. onBindViewHolder then styles each row from its
 * isSelected flag and attaches a click handler carrying the adapter and the item.
 */
package app.language

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter

import app.shared.SystemIdInfoDao
import app.ui.listeners.ClickHandler
import app.ui.media.MediaDiffCallback

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.views.ViewLookup
import fxc.dev.app.R

import java.util.concurrent.Executors

class LanguageAdapter(
    val context: Context,
    val onLanguageSelected: (LanguageModel) -> Unit,
) : ListAdapter<LanguageModel, LanguageViewHolder>(
    // Diffs run on a dedicated single background thread.
    AsyncDifferConfig.Builder(DIFF_CALLBACK)
        .setBackgroundThreadExecutor(DIFF_EXECUTOR)
        .build()
) {

    companion object {
        /**
         * Created once and reused by every adapter's differ config.
         */
        val DIFF_CALLBACK = MediaDiffCallback<LanguageModel>(10)

        /**
         * One background thread shared by every adapter instance for diffing.
         */
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        // Looks up each required child view; the id of the first missing one is reported.
        var missingId = R.id.card
        // missingId is advanced before each lookup, so if the card is found but the icon is not,
        // the throw reports R.id.icon.
        if ((ViewLookup.findChildViewById(R.id.card, view) as CardView?) != null) {
            missingId = R.id.icon
            val icon = ViewLookup.findChildViewById(R.id.icon, view) as ImageView?
            if (icon != null) {
                missingId = R.id.check
                val check = ViewLookup.findChildViewById(R.id.check, view) as ImageView?
                if (check != null) {
                    missingId = R.id.language_title
                    val title = ViewLookup.findChildViewById(R.id.language_title, view) as TextView?
                    if (title != null) {
                        // The root itself must be a CardView; otherwise this cast fails with
                        // ClassCastException instead of the missing-view error.
                        val root = view as CardView
                        val binding = SystemIdInfoDao(root, icon, check, title, 8)
                        return LanguageViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the package:type/name
        // form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Reads the differ's current list, so position must fall within the last submitted list.
        val item = getItem(position)
        val binding = holder.binding
        // Colours and fonts are resolved with the adapter's context, not the item view's.
        val context = this.context

        (binding.languageIcon as ImageView).setBackgroundResource(item.icon)

        (binding.languageTitle as TextView).apply {
            text = item.title
            // Both branches set colour and font, so a recycled row never keeps the previous item's
            // styling.
            val isSelected = item.isSelected
            setTextColor(
                ContextCompat.getColor(context, if (isSelected) R.color.language_selected else R.color.language_text)
            )
            typeface = ResourcesCompat.getFont(context, if (isSelected) R.font.font_bold else R.font.font_regular)
        }

        (binding.root as CardView).apply {
            val isSelected = item.isSelected
            setCardBackgroundColor(
                ContextCompat.getColor(context, if (isSelected) R.color.language_card_selected else R.color.language_card)
            )

            (binding.languageSubtitle as ImageView).apply {
                // Drawable and tint are set together so the radio icon always matches the current
                // selection.
                setImageResource(if (isSelected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, if (isSelected) R.color.language_selected else R.color.language_icon)
                )
            }

            // A fresh listener is attached on every bind, so a recycled card reports the item it
            // now shows.
            setOnClickListener(ClickHandler(this@LanguageAdapter, 6, item))
        }
    }
}
