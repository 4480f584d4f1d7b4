/*
 * Fills rows of recent Media with name, creation date and thumbnail, and passes the whole tapped
 * Media to onItemClick. Audio items decode their embedded cover art on the calling thread with
 * MediaMetadataRetriever and fall back to the ic_music icon. Other types load the image from the
 * file path, and only when that file exists. A missing non-audio file leaves its row with no
 * thumbnail and no tap action.
 */
package fxc.dev.app.ui.localcast.recent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.media.MediaDiffCallback
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import fxc.dev.app.utils.constants.MediaType
import itembinding.ItemRecentBinding
import images.loadImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import recentlist.RecentViewHolder

class RecentAdapter(
    val context: Context,
    val onItemClick: (Media) -> Unit
) : ListAdapter<Media, RecentViewHolder>(MediaDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val holder = RecentViewHolder(
            this,
            ItemRecentBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            placeholder.show()
            name.text = item.displayName
            val c = holder.adapter.context
            // createTime is read as epoch milliseconds, because that is what Date(Long) takes. It
            // is shown as month/day/four-digit year, then 24-hour time, and inserted into the
            // label_text_date string.
            date.text = c.getString(R.string.label_text_date,
                SimpleDateFormat("MM/dd/yyyy, HH:mm", Locale.getDefault()).format(
                    Date(item.createTime)
                )
            )
            when(item.mediaType) {
                // Only the non-audio branch checks that the file exists, so audio rows always get
                // the tap listener set at the end.
                MediaType.AUDIO -> {
                    // Use the cover art embedded in the audio file, if there is one
                    val mmr = MediaMetadataRetriever()
                    // Every outcome calls release. If art is found and decoded, if no art exists,
                    // or if setDataSource or decoding throws, the retriever is freed in each case
                    // before a bitmap or null is returned.
                    val bitmap: Bitmap? = try {
                        mmr.setDataSource(item.path)
                        val embeddedPicture = mmr.embeddedPicture
                        if (embeddedPicture != null) {
                            val decoded = BitmapFactory.decodeByteArray(
                                embeddedPicture, 0, embeddedPicture.size
                            )
                            mmr.release()
                            decoded
                        } else {
                            mmr.release()
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mmr.release()
                        null
                    }
                    // Null covers three cases: no embedded picture, bytes that BitmapFactory
                    // cannot decode (it returns null), and any thrown exception. All three show
                    // ic_music.
                    when(bitmap) {
                        null -> thumbnail.setImageResource(R.drawable.ic_music)
                        else -> thumbnail.setImageBitmap(bitmap)
                    }
                }

                else -> {
                    File(item.path).let { file ->
                        if (file.exists()) {
                            loadImage(item.path, thumbnail)
                        } else {
                            // This leaves onBindViewHolder entirely. When the file is missing, the
                            // root click listener below is not set during this bind, and the
                            // previous thumbnail and listener are cleared.
                            thumbnail.setImageDrawable(null)
                            root.setOnClickListener(null)
                            return
                        }
                    }
                }
            }
            // Each bind replaces this listener, so it always reports the item bound most recently.
            root.setOnSafeClickListener {
                holder.adapter.onItemClick(item)
            }
        }
    }
}
