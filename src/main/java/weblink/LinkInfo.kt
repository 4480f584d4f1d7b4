/*
 * Carries a detected media URL, its page title and media type.
 */
package weblink

import fxc.dev.app.utils.constants.MediaType

data class LinkInfo(
    val url: String,
    val title: String,
    val mediaType: MediaType
)
