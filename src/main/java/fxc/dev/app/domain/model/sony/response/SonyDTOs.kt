/*
 * Maps responses to models. A playing-content response is rebuilt field by field into a new
 * instance of its own type. A content list item becomes a SonyChannel.
 */
package fxc.dev.app.domain.model.sony.response

import fxc.dev.app.domain.model.sony.SonyChannel

fun SonyPlayingContentInfoResponse.asDomainModel(): SonyPlayingContentInfoResponse {
    return SonyPlayingContentInfoResponse(
        sourceString = sourceString,
        dispNum = dispNum,
        programMediaType = programMediaType,
        title = title,
        uri = uri,
        programTitle = programTitle,
        startDateTime = startDateTime,
        durationSec = durationSec
    )
}

/**
 * Some names change here: dispNum goes to dispNumber and programMediaType goes to mediaType. The
 * list item has no source field, so source is not taken from it.
 */
fun SonyContentListItemResponse.asDomainModel(): SonyChannel {
    return SonyChannel(
        source = "",
        dispNumber = dispNum,
        index = index,
        mediaType = programMediaType,
        title = title,
        uri = uri
    )
}
