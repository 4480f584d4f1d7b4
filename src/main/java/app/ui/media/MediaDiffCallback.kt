/*
 * Supplies DiffUtil comparisons for several RecyclerView lists, with type choosing the item kind
 * in every method. areItemsTheSame matches rows by one stable key such as a path, URL, IP address,
 * product id or code, and areContentsTheSame then compares whole values, so a row with the same
 * key but new data is rebound in place rather than removed and reinserted. getChangePayload
 * returns a Boolean flag for two of the types so the adapter can rebind only what changed. Types 0
 * and 1 behave identically.
 */
package app.ui.media

import androidx.recyclerview.widget.DiffUtil

import com.connectsdk.device.ConnectableDevice

import fxc.dev.app.domain.model.HistoryEntity
import fxc.dev.app.domain.model.Media
import fxc.dev.app.domain.model.device.GeneralDevice

import app.language.LanguageModel
import weblink.LinkInfo
import fxc.dev.fox_billing.model.IapProduct
import scenelist.ScreencastScene as SlotItem
import page.PageItem as SectionItem

import kotlin.Pair

import medialist.HeaderItem as HeaderEntry
import medialist.MediaListItem as ListEntry
import medialist.MediaItem as MediaEntry

// One diff callback for several lists; `type` picks the item kind being compared.
class MediaDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {
    /**
     * Each branch casts both items, so a list whose items do not match type fails with
     * ClassCastException; every type not listed, including negatives, is treated as a media list
     * entry.
     */
    override fun areContentsTheSame(p: T, p1: T): Boolean =
        when (type) {
            0 -> (p as Media) == (p1 as Media)
            1 -> (p as Media) == (p1 as Media)
            2 -> (p as SlotItem) == (p1 as SlotItem)
            3 -> (p as HistoryEntity) == (p1 as HistoryEntity)
            4 -> (p as LinkInfo) == (p1 as LinkInfo)
            5 -> (p as SectionItem) == (p1 as SectionItem)
            6 -> (p as ConnectableDevice) == (p1 as ConnectableDevice)
            7 -> (p as IapProduct) == (p1 as IapProduct)
            8 -> (p as Pair<*, *>) == (p1 as Pair<*, *>)
            9 -> (p as GeneralDevice) == (p1 as GeneralDevice)
            10 -> (p as LanguageModel) == (p1 as LanguageModel)
            else -> {
                val entry1 = p as ListEntry
                val entry2 = p1 as ListEntry
                when {
                    // Media entries compare only their media, so other fields on the wrapper never
                    // mark a row as changed.
                    entry1 is MediaEntry && entry2 is MediaEntry -> entry1.media == entry2.media
                    // Headers compare only by time here as in areItemsTheSame, so a header with the
                    // same time never counts as changed.
                    entry1 is HeaderEntry && entry2 is HeaderEntry -> entry1.value == entry2.value
                    else -> entry1 == entry2
                }
            }
        }

    override fun areItemsTheSame(p: T, p1: T): Boolean =
        when (type) {
            // Example: two Media with the same path but different other fields are the same row,
            // and areContentsTheSame then reports false, which triggers a rebind of that row.
            0 -> (p as Media).path == (p1 as Media).path
            1 -> (p as Media).path == (p1 as Media).path
            2 -> (p as SlotItem).titleRes == (p1 as SlotItem).titleRes
            3 -> (p as HistoryEntity).url == (p1 as HistoryEntity).url
            4 -> (p as LinkInfo).url == (p1 as LinkInfo).url
            5 -> (p as SectionItem).url == (p1 as SectionItem).url
            // Two devices reporting the same IP address count as one row.
            6 -> (p as ConnectableDevice).ipAddress == (p1 as ConnectableDevice).ipAddress
            7 -> (p as IapProduct).productId == (p1 as IapProduct).productId
            // Only the product id identifies the row; the Boolean half is left to
            // areContentsTheSame and getChangePayload.
            8 -> (p as Pair<IapProduct, Boolean>).first.productId == (p1 as Pair<IapProduct, Boolean>).first.productId
            9 -> (p as GeneralDevice).deviceId == (p1 as GeneralDevice).deviceId
            10 -> (p as LanguageModel).code == (p1 as LanguageModel).code
            else -> {
                val entry1 = p as ListEntry
                val entry2 = p1 as ListEntry
                when {
                    // A media entry and a header entry fall to plain equals here.
                    entry1 is MediaEntry && entry2 is MediaEntry -> entry1.media.path == entry2.media.path
                    entry1 is HeaderEntry && entry2 is HeaderEntry -> entry1.value == entry2.value
                    else -> entry1 == entry2
                }
            }
        }

    override fun getChangePayload(p: T, p1: T): Any? =
        when (type) {
            // Yields true when the flag flipped, for example isSelected going from false to true,
            // and false when it did not; neither is null, so DiffUtil always gets a payload for
            // these types.
            8 -> (p as Pair<IapProduct, Boolean>).second != (p1 as Pair<IapProduct, Boolean>).second
            10 -> (p as LanguageModel).isSelected != (p1 as LanguageModel).isSelected
            else -> super.getChangePayload(p, p1)
        }
}
