/*
 * Describes the content now playing: its source, display number, media type, title, program title,
 * uri, start time and duration in seconds.
 */
package fxc.dev.app.domain.model.sony.response

data class SonyPlayingContentInfoResponse(
    val sourceString: String,
    val dispNum: String,
    val programMediaType: String,
    val title: String,
    val uri: String,
    val programTitle: String,
    val startDateTime: String,
    val durationSec: Long
)
