/*
 * Request body that Gson serializes with the uppercase keys DEVICE_NAME and DEVICE_ID, both as
 * strings.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioCancelPairingRequest(
    @field:SerializedName("DEVICE_NAME") val deviceName: String,
    @field:SerializedName("DEVICE_ID") val deviceId: String,
)
