package model

import kotlinx.serialization.Serializable

/**
 * Body of the in-house server's push-device-token call.
 */
@Serializable
data class DeviceTokenRequest(val deviceToken: String, val deviceTokenType: String)
