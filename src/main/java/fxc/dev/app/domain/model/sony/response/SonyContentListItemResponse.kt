/*
 * Holds one content list entry: its display number, index, media type, title and uri.
 */
package fxc.dev.app.domain.model.sony.response

data class SonyContentListItemResponse(
    val dispNum: String,
    val index: Int,
    val programMediaType: String,
    val title: String,
    val uri: String
)
