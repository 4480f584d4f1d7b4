package prefstore

import android.content.Context

/**
 * The application context Kotpref.init hands over; stores are opened through it.
 */
object StorageProvider {
    private var context: Context? = null

    fun getApplicationContext(): Context =
        context ?: throw IllegalStateException("Kotpref has not been initialized.")

    fun setContext(context: Context) {
        this.context = context
    }
}
