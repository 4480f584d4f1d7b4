/*
 * Pairs an app id and name with a country list and nested MobileAppInfo.
 */
package fxc.dev.app.domain.model.vizio

data class VizioApp(
    val id: String,
    val name: String,
    val country: List<String>,
    val mobileAppInfo: MobileAppInfo,
)
