/*
 * Holds product, name and model strings plus a nullable MAC address.
 */
package fxc.dev.app.domain.model.sony.response

data class SonySystemInformationResponse(
    val product: String,
    val name: String,
    val model: String,
    val macAddress: String?,
)
