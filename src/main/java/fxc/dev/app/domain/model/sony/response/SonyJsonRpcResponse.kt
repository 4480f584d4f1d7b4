package fxc.dev.app.domain.model.sony.response

import n6.h

/**
 * Per JSON-RPC, id matches the id of the request this replies to.
 */
data class SonyJsonRpcResponse(
    val id: Long,
    val result: h,
    val error: h
)
