/*
 * Groups an app's creation date text, sort rank, description and icon image URL.
 */
package fxc.dev.app.domain.model.vizio

data class MobileAppInfo(
    val createDate: String,
    val featuredSort: Int,
    val description: String,
    val appIconImageUrl: String
)
