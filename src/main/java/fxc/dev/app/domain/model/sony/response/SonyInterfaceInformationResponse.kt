/*
 * Holds the interface version and the model, product and server names. Every field has a default,
 * so the class can be built with no arguments.
 */
package fxc.dev.app.domain.model.sony.response

data class SonyInterfaceInformationResponse(
    val interfaceVersion: String = "",
    val modelName: String = "",
    val productCategory: String = "",
    val productName: String = "",
    val serverName: String = ""
)
