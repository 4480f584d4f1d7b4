/*
 * Handles a failed Roku scan by logging its message and changing no state.
 */
package fxc.dev.app.ui.connectdevice

import android.util.Log

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.addRokuDevicesError(error: Throwable) {
    Log.d("ConnectDeviceVM", "scanRoku errors: ${error.message}")
}
