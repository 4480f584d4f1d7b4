/*
 * Request body that Gson serializes with DEVICE_ID and RESPONSE_VALUE as strings, and
 * CHALLENGE_TYPE and PAIRING_REQ_TOKEN as JSON numbers because they are Int fields.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioPairingPairRequest(
    @field:SerializedName("DEVICE_ID") val deviceId: String,
    @field:SerializedName("CHALLENGE_TYPE") val challengeType: Int,
    @field:SerializedName("RESPONSE_VALUE") val responseValue: String,
    @field:SerializedName("PAIRING_REQ_TOKEN") val pairingReqToken: Int,
)
