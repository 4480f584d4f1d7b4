/*
 * Wraps a VizioLaunchValue under the JSON key VALUE for Gson serialization.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioAppLaunchRequest(
    @field:SerializedName("VALUE") val value: VizioLaunchValue,
)
