package app.connect.session

import android.webkit.MimeTypeMap
import app.cast.CastDeviceManager
import cast.CastMediaListener
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import fxc.dev.app.utils.constants.MediaType
import weblink.LinkInfo

/**
 * One casting session with the connected device: sends a media URL and reports the result.
 * reset() starts a new session, so results of the old one reach no listener.
 */
class PairingSession {
    var listener: CastMediaListener? = null

    fun play(link: LinkInfo) {
        val player = CastDeviceManager.connectedDevice?.getCapability(MediaPlayer::class.java)
        if (player == null) {
            onResult(false)
            return
        }
        val mediaInfo = MediaInfo.Builder(link.url, mimeType(link)).setTitle(link.title).build()
        val launchListener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject?) = onResult(true)

            override fun onError(error: ServiceCommandError?) = onResult(false)
        }
        if (link.mediaType == MediaType.IMAGE) {
            player.displayImage(mediaInfo, launchListener)
        } else {
            player.playMedia(mediaInfo, false, launchListener)
        }
    }

    private fun onResult(success: Boolean) {
        // A session replaced by reset() stays silent.
        if (this !== current) return
        listener?.let { if (success) it.onSuccess() else it.onError() }
        listenUpdate?.invoke(success)
    }

    companion object {
        var current = PairingSession()
            private set

        // Told the result of every cast of the current session.
        var listenUpdate: ((Boolean) -> Unit)? = null

        fun reset() {
            current = PairingSession()
        }

        fun castMedia(link: LinkInfo) = current.play(link)

        // Taken from the file name in the URL; an unknown extension falls back to the family's wildcard.
        private fun mimeType(link: LinkInfo) =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(link.url))
                ?: when (link.mediaType) {
                    MediaType.VIDEO -> "video/*"
                    MediaType.IMAGE -> "image/*"
                    MediaType.AUDIO -> "audio/*"
                }
    }
}
