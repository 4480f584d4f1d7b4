/*
 * Holds the numeric code and message text of a JSON-RPC error.
 */
package fxc.dev.app.domain.model.sony.response

data class SonyJsonRpcError(
    val code: Int,
    val message: String
)
