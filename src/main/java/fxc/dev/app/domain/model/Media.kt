/*
 * Parcelable row of the media table, keyed by file path. createTime is supplied by the caller,
 * while createdAt defaults to ProcessorUtils.currentTimeMillis() at construction. duration and
 * isSelect are var, so they can change on an existing instance. Changing them does not alter the
 * stored row unless the object is written back.
 */
package fxc.dev.app.domain.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fxc.dev.app.utils.constants.MediaType
import kotlinx.parcelize.Parcelize
import app.transport.ProcessorUtils

@Parcelize
@Entity(tableName = "media")
data class Media(
    @PrimaryKey
    val path: String,
    @ColumnInfo(name = "display_name")
    val displayName: String,
    @ColumnInfo(name = "album_name")
    val albumName: String,
    @ColumnInfo(name = "media_type")
    val mediaType: MediaType,
    @ColumnInfo(name = "create_time")
    val createTime: Long,
    @ColumnInfo(name = "duration")
    var duration: Long = 0,
    val size: Long,
    @ColumnInfo(name = "is_select")
    var isSelect: Boolean = false,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = ProcessorUtils.currentTimeMillis()
) : Parcelable
