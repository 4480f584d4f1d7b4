package page

import androidx.annotation.DrawableRes

/**
 * A quick link of the web-cast screen; the URL identifies it.
 */
data class PageItem(
    val title: String,
    @DrawableRes val icon: Int,
    val url: String,
)
