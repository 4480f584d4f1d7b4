/*
 * Loads device media of one type from MediaStore and sends list states to the collector. A flow on
 * dispatcher.io queries the content resolver and keeps rows whose path has no space and names an
 * existing, readable file. It sorts these newest first and appends them to allMedia, and to
 * allMediaFiltered with day headers added. Downstream it emits Loading first, then allMedia
 * wrapped in DataSuccess, or Error on an upstream failure. Neither list is cleared here.
 */
package fxc.dev.app.ui.localcast.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import formatting.formatLabel
import fxc.dev.app.domain.model.Media
import fxc.dev.app.utils.constants.MediaType
import medialist.HeaderItem
import medialist.MediaItem
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.connect.state.DataSuccess
import app.connect.state.ListState

internal suspend fun MediaViewModel.mediaTransform(collector: FlowCollector<ListState>, pair: Pair<Context, MediaType>) {
    val (context, type) = pair
    kotlinx.coroutines.flow.flow {
        // Starts at 0, so the first item gets a header whenever its label differs from the label
        // of time 0.
        var lastTime = 0L
        val uri: Uri = when (type) {
            MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val projection: Array<String> = when (type) {
            MediaType.VIDEO -> arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.ALBUM,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED
            )
            MediaType.IMAGE -> arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DESCRIPTION,
                MediaStore.Images.Media.DATE_MODIFIED,
            )
            MediaType.AUDIO -> arrayOf(
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.SIZE
            )
        }
        // No selection or sort order is passed. A null cursor adds no data, but the flow still
        // emits allMedia.
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        val data = mutableListOf<Media>()
        cursor?.use {
            // The Images column constants serve every type, because these column names are shared
            // by all three projections.
            val dateIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val titleIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)

            // Images have no ALBUM column here, so DESCRIPTION fills albumName.
            val albumIndex = if (type == MediaType.IMAGE) {
                it.getColumnIndexOrThrow(MediaStore.Images.Media.DESCRIPTION)
            } else {
                it.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM)
            }

            val lastModifiedIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            // -1 marks a column that was not projected; the loop then stores 0, so images get
            // duration 0.
            val durationIndex = if (type != MediaType.IMAGE) {
                it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            } else {
                -1
            }
            val sizeIndex = if (type == MediaType.AUDIO) {
                it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            } else {
                -1
            }
            while (it.moveToNext()) {
                val data1 = it.getString(dateIndex)
                val title = it.getString(titleIndex)
                val album = it.getString(albumIndex)
                // DATE_MODIFIED is in seconds; for example, 90 becomes 90000 milliseconds.
                val createTime = it.getLong(lastModifiedIndex) * 1000
                val duration = if (durationIndex != -1) {
                    it.getLong(durationIndex)
                } else 0L
                val size = if (sizeIndex != -1) {
                    it.getLong(sizeIndex)
                } else 0L
                val file = File(data1 ?: "")

                // A null title or album becomes an empty string. Rows that fail any path check are
                // dropped without notice.
                if (data1 != null && !data1.contains(" ") && file.exists() && file.canRead()) {
                    data += Media(
                        path = data1,
                        displayName = title ?: "",
                        albumName = album ?: "",
                        mediaType = type,
                        createTime = createTime,
                        duration = duration,
                        size = size,
                    )

                }
            }
        }
        // A date header goes in front of each run of media sharing the same formatted day.
        for (media in data.sortedWith(compareByDescending { it.createTime })) {
            // Times are compared by formatted label, not raw value: sorted items sharing one label
            // get a single header, which takes the time of the first and newest of them.
            if (lastTime.formatLabel() != media.createTime.formatLabel()) {
                lastTime = media.createTime
                allMediaFiltered.add(HeaderItem(lastTime))
            }
            allMedia.add(MediaItem(media))
            allMediaFiltered.add(MediaItem(media))
        }
        // Emits the shared allMedia list, which includes items added by earlier calls.
        emit(allMedia)
    }.flowOn(dispatcher.io)
        .map<_, ListState> { DataSuccess(it) }
        .onStart {
            emit(ListState.Loading)
        }.catch {
            emit(ListState.Error)
        }.collect(collector)
}
