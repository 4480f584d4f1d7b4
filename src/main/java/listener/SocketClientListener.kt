package listener

import androidx.lifecycle.MutableLiveData

/**
 * Hands socket events to whoever observes them. dispatch must run on the main thread.
 */
class SocketClientListener<T> : MutableLiveData<T>() {
    fun dispatch(event: T) {
        value = event
    }
}
