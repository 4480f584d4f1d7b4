package fxc.dev.app.domain.model.vizio.request

import o6.b_2

/**
 * The token is an Int while the device ID is a String.
 */
data class VizioPairingPairRequest(
    @field:b_2("DEVICE_ID") val deviceId: String,
    @field:b_2("CHALLENGE_TYPE") val challengeType: Int,
    @field:b_2("RESPONSE_VALUE") val responseValue: String,
    @field:b_2("PAIRING_REQ_TOKEN") val pairingReqToken: Int,
)
