package fxc.dev.app.domain.model.vizio.request

import o6.b_2

/**
 * Has the same two fields and annotation names as VizioStartPairingRequest.
 */
data class VizioCancelPairingRequest(
    @field:b_2("DEVICE_NAME") val deviceName: String,
    @field:b_2("DEVICE_ID") val deviceId: String,
)
