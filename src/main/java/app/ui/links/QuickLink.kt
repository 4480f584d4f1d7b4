package app.ui.links

import androidx.annotation.DrawableRes

/**
 * A fixed shortcut of the online-cast screen: its label, icon and the page it opens.
 */
data class QuickLink(val name: String, @DrawableRes val icon: Int, val url: String)
