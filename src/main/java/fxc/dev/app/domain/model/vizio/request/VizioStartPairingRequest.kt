/*
 * Same shape as VizioCancelPairingRequest: a Gson request body with DEVICE_NAME and DEVICE_ID as
 * strings.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioStartPairingRequest(
    @field:SerializedName("DEVICE_NAME") val deviceName: String,
    @field:SerializedName("DEVICE_ID") val deviceId: String,
)
