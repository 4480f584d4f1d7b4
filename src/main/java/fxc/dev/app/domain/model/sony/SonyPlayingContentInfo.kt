package fxc.dev.app.domain.model.sony

/**
 * What a Sony TV is playing, as its getPlayingContentInfo tells it.
 */
data class SonyPlayingContentInfo(
    val sourceString: String,
    val dispNum: String,
    val programMediaType: String,
    val title: String,
    val uri: String,
    val programTitle: String,
    val startDateTime: String,
    val durationSec: Long
)
