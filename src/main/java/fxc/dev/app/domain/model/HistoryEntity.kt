/*
 * Parcelable row of the history table, keyed by url, so two rows can never share a url. createdAt
 * is filled from ProcessorUtils.currentTimeMillis() when the object is built, unless a value is
 * passed.
 */
package fxc.dev.app.domain.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import app.transport.ProcessorUtils

@Parcelize
@Entity(tableName = "history")
data class HistoryEntity(
    val title: String,
    @PrimaryKey
    val url: String,
    val icon: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = ProcessorUtils.currentTimeMillis()
) : Parcelable
