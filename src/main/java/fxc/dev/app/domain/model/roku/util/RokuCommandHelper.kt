package fxc.dev.app.domain.model.roku.util

import android.content.Context
import fxc.dev.app.utils.AppPref

object RokuCommandHelper {
    /** Roku's External Control Protocol port. */
    const val ECP_PORT = 8060

    /**
     * ECP base URL of the saved device. A scanned Roku is saved with its full location URL, a TV
     * entered by address only with its IP.
     */
    @JvmStatic
    fun getDeviceURL(context: Context): String {
        val address = AppPref.generalDevice.ipAdd
        return if (address.startsWith("http")) address.trimEnd('/') else "http://$address:$ECP_PORT"
    }
}
