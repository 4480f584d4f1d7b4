package cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the repositories run their work on; one shared instance (DI id 6).
 */
class DeviceCache {
    val io: CoroutineDispatcher = Dispatchers.IO
}
