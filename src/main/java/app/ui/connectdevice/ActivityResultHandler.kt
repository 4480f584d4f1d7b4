/*
 * Routes an activity result back into the activity that launched it, picked by switchId: 0 goes
 * back, 1 handles the selected media, and any other value plays it. The host is cast to the
 * activity type for that switchId, so a mismatched pair throws ClassCastException.
 */
package app.ui.connectdevice

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.app.ui.localcast.LocalCastActivity
import fxc.dev.app.ui.localcast.media.MediaActivity

/**
 * Activity result callback shared by several activities; switchId selects the host's handling.
 */
class ActivityResultHandler(
    val host: BaseActivity<*, *>,
    val switchId: Int
) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult) {
        when (switchId) {
            // Goes back for every result, whatever its resultCode.
            0 -> {
                // ConnectDeviceActivity
                (host as ConnectDeviceActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // LocalCastActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // The media comes from the host's selectedMedia, not from the result Intent,
                    // so it must be set before the result arrives; when it is null nothing
                    // happens.
                    val myMedia = (host as LocalCastActivity).selectedMedia
                    myMedia?.let { media ->
                        (host as LocalCastActivity).handleMediaSelected(media)
                    }
                }
            }
            else -> {
                // MediaActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Same flow as case 1, but the host must be a MediaActivity.
                    val mediaOnDevice = (host as MediaActivity).selectedMedia
                    mediaOnDevice?.let { media ->
                        (host as MediaActivity).playMedia(media)
                    }
                }
            }
        }
    }
}
