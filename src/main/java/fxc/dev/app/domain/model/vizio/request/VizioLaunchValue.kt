/*
 * Nested under VALUE by VizioAppLaunchRequest; Gson writes NAME_SPACE as a JSON number, and
 * MESSAGE and APP_ID as strings.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioLaunchValue(
    @field:SerializedName("MESSAGE") val message: String,
    @field:SerializedName("NAME_SPACE") val nameSpace: Int,
    @field:SerializedName("APP_ID") val appId: String,
)
