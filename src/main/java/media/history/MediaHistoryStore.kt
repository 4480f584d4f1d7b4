/*
 * Writes and reads media rows through Room's coroutine helpers on the media DAO's database.
 * insertMedia runs its callable inside a transaction. getMedias builds an observable query on the
 * media table whose upstream runs on the io dispatcher of the injected DeviceCache. historyDao is
 * only exposed.
 */
package media.history

import cache.DeviceCache
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import fxc.dev.app.domain.model.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import mediadb.HistoryDao
import mediadb.MediaDao
import mediadb.MediaQueryCallable

class MediaHistoryStore(
    private val dispatcher: DeviceCache,
    val historyDao: HistoryDao,
    private val mediaDao: MediaDao
) {

    suspend fun insertMedia(media: Media) {
        CoroutinesRoom.execute(mediaDao.database, true, MediaQueryCallable(mediaDao, 1, media))
    }

    /**
     * The cast media, newest first; emits again whenever the media table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMedias(): Flow<List<Media>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM media ORDER BY createdAt DESC", 0)
        return CoroutinesRoom.createFlow(mediaDao.database, false, arrayOf("media"), MediaQueryCallable(mediaDao, 2, query))
            .flowOn(dispatcher.io) as Flow<List<Media>>
    }
}
