/*
 * Wraps a JSON-RPC reply: its id, plus result and error kept as unparsed Gson JsonElement values
 * under the alias h.
 */
package fxc.dev.app.domain.model.sony.response

import com.google.gson.JsonElement as h

data class SonyJsonRpcResponse(
    val id: Long,
    val result: h,
    val error: h
)
