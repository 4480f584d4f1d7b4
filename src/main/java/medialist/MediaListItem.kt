package medialist

import fxc.dev.app.domain.model.Media

/**
 * A row of the media list: a file, or the date header above the files of one day.
 */
sealed class MediaListItem

data class MediaItem(val media: Media) : MediaListItem()

// value is the time of the newest media of that day, in milliseconds.
data class HeaderItem(val value: Long) : MediaListItem()
