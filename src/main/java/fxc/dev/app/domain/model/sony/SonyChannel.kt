package fxc.dev.app.domain.model.sony

/**
 * A channel entry.
 * @param source the source the channel belongs to
 * @param dispNumber the display number of the channel
 * @param index the channel index
 * @param mediaType the media type of the channel
 * @param title the title of the channel
 * @param uri the uri of the channel
 */
data class SonyChannel(
    var source: String,
    val dispNumber: String,
    val index: Int,
    val mediaType: String,
    val title: String,
    val uri: String
) {

    /**
     * provides short form of [source]: the part between the first ':' and the first '#'
     */
    val shortSource: String
        get() {
            val l = source.indexOf("#")
            // With no '#' the short form runs to the end.
            val indexOfLastChar = if (l < 0) source.length else l
            // Without ':' indexOf gives -1, so the start becomes 0; "tv:dvbt#1" gives "dvbt".
            val indexOfFirstChar = source.indexOf(":") + 1
            return source.substring(indexOfFirstChar, indexOfLastChar)
        }

    /**
     * the part of [source] after '#', in parentheses, or empty if there is none
     */
    val type: String
        get() {
            val index = source.indexOf("#")
            // "tv:dvbt#1" gives "(1)".
            return if (index < 0) ""
            else "(" + source.substring(index + 1) + ")"
        }
}
