package media.history

import dispatch.DeviceCache
import fxc.dev.app.domain.model.Media
import mediadb.HistoryDao
import mediadb.MediaDao

class MediaHistoryStore(
    private val dispatcher: DeviceCache,
    private val historyDao: HistoryDao,
    private val mediaDao: MediaDao
) {

    /**
     * Suspends until mediaDao stores the item; no history entry is written here.
     */
    suspend fun insertMedia(media: Media) {
        mediaDao.insertMedia(media)
    }

}
