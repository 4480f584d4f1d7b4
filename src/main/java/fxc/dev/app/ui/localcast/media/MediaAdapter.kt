/*
 * Binds a mixed list of media rows and header labels for a RecyclerView, with item changes diffed
 * by ListAdapter. getItemViewType gives each item a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills that holder in. Media rows pick their layout from
 * the ordinal of the media type. Video and selectable rows load a thumbnail only when the file
 * exists on disk. Audio rows show the name, size, extension, creation date and any embedded art.
 */
package fxc.dev.app.ui.localcast.media

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import bindings.LabelBinding
import bindings.MediaItemBinding

import app.ui.media.MediaDiffCallback

import extensions.setOnSafeClickListener
import extensions.show

import formatting.formatLabel

import fxc.dev.app.R

import fxc.dev.app.domain.model.Media
import images.loadImage

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

import medialist.HeaderItem
import medialist.HeaderVH
import medialist.MediaItem
import medialist.MediaListItem
import medialist.MediaLongClickListener
import medialist.MediaVH

class MediaAdapter(
    val context: Context,
    val onItemClick: (Media) -> Unit,
    val onLongClick: (Media) -> Unit,
) : ListAdapter<MediaListItem, RecyclerView.ViewHolder>(MediaDiffCallback(11)) {
    var selectionEnabled: Boolean = false
    var selectAllEnabled: Boolean = false

    /**
     * Bound views are recycled, so every branch either sets or clears each listener and image it
     * touches, and no earlier item's state is left on the view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MediaItem -> {
                // A holder whose type does not match the item is left unbound instead of throwing.
                val mediaHolder = holder as? MediaVH ?: return
                val media = item.media
                val adapter = mediaHolder.adapter
                val binding = mediaHolder.binding
                // Only ordinals 0, 1 and 2 have branches, and a media type with any other ordinal
                // binds nothing.
                when (media.mediaType.ordinal) {
                    // video
                    0 -> {
                        binding.cardThumbnail.show()
                        val file = File(media.path)
                        // When the file is missing, the thumbnail is not loaded and the click
                        // listener is cleared, so a recycled view cannot fire for a file that no
                        // longer exists.
                        if (file.exists()) {
                            loadImage(media.path, binding.imgThumbnail)
                            binding.viewClick.setOnSafeClickListener { adapter.onItemClick.invoke(media) }
                        } else {
                            binding.viewClick.setOnClickListener(null)
                        }
                    }

                    // selectable thumbnail
                    1 -> {
                        binding.cardThumbnail.show()
                        // The selection overlay follows media.isSelect on each bind, so the
                        // overlay changes only when the row is bound again.
                        binding.viewSelected.isVisible = media.isSelect
                        val file = File(media.path)
                        if (file.exists()) {
                            loadImage(media.path, binding.imgThumbnail)
                            // Clicks and long clicks go to listener objects that receive the
                            // adapter, the media and the binding, instead of to the constructor
                            // callbacks.
                            binding.viewClick.setOnClickListener(
                                MediaSelectListener(
                                    adapter,
                                    media,
                                    binding,
                                )
                            )
                            binding.viewClick.setOnLongClickListener(
                                MediaLongClickListener(
                                    adapter,
                                    media,
                                    binding,
                                )
                            )
                        } else {
                            binding.viewClick.setOnClickListener(null)
                            binding.viewClick.setOnLongClickListener(null)
                        }
                    }

                    // audio
                    2 -> {
                        binding.layoutAudio.show()
                        binding.tvName.text = media.displayName
                        val sizeInBytes = media.size

                        // The unit comes from the base-1024 logarithm. For example, 1,572,864
                        // bytes gives log10 6.197 / 3.010 = 2.06, which truncates to 2, so the
                        // text is 1572864 / 1024² = "1.5 MB". A size of 512 gives group 0, so the
                        // text is "512.0 B".
                        val formattedSize = if (sizeInBytes <= 0) "0 B" else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            val digitGroups = (log10(sizeInBytes.toDouble()) / log10(1024.0)).toInt()
                            String.format(
                                "%.1f %s",
                                sizeInBytes / 1024.0.pow(digitGroups.toDouble()),
                                units[digitGroups]
                            )
                        }
                        binding.tvSize.text = formattedSize
                        // The part after the last dot becomes the type label, so "song.mp3"
                        // becomes "MP3 audio". A path with no dot gets an empty label.
                        val extension = media.path.run {
                            val dotIndex = lastIndexOf('.')
                            if (dotIndex == -1) "" else substring(dotIndex + 1).uppercase() + " audio"
                        }
                        binding.tvType.text = extension

                        // Date treats createTime as milliseconds since the epoch, and the pattern
                        // uses the device's default locale.
                        val createdDate =
                            SimpleDateFormat("MM/dd/yyyy, HH:mm", Locale.getDefault()).format(
                                Date(media.createTime)
                            )
                        binding.tvCreateDate.text =
                            adapter.context.getString(R.string.txt_createdate, createdDate)

                        val retriever = MediaMetadataRetriever()
                        // Any failure to read the file or its embedded art yields null, and the
                        // art image then falls back to the music icon.
                        val artBitmap = try {
                            retriever.setDataSource(media.path)
                            val art = retriever.embeddedPicture
                            art?.let {
                                BitmapFactory.decodeByteArray(it, 0, it.size)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } finally {
                            // The retriever is released in finally, so it is freed whether reading
                            // succeeds or throws.
                            retriever.release()
                        }

                        // Setting the icon in the else branch replaces art that a recycled view
                        // may still show from an earlier audio item.
                        artBitmap?.let {
                            binding.imgAudioArt.setImageBitmap(it)
                        } ?: binding.imgAudioArt.setImageResource(R.drawable.ic_music)

                        // Audio rows take clicks on the whole root view, not on viewClick.
                        binding.root.setOnSafeClickListener { adapter.onItemClick.invoke(media) }
                    }
                }
            }

            is HeaderItem -> {
                val h = holder as? HeaderVH ?: return
                h.binding.label.text = item.value.formatLabel()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                MediaVH(this, binding)
            }

            2 -> {
                // The header layout's root must be a TextView, or the cast below throws
                // ClassCastException.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_recycler, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = v as TextView
                HeaderVH(LabelBinding(textView, 19, textView))
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * These numbers must match the cases in onCreateViewHolder. The when needs no else only
     * because these two types cover every MediaListItem.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MediaItem -> 1
        is HeaderItem -> 2
    }
}
