/*
 * Holds one name and value string pair, one item of remote controller info.
 */
package fxc.dev.app.domain.model.sony.response

data class RemoteControllerInfoItemResponse(
    val name: String,
    val value: String
)
