package fxc.dev.app.domain.model.vizio.request

import o6.b_2

/**
 * The key list is passed through as given, so it may be empty.
 */
data class VizioKeyCommandRequest(
    @field:b_2("KEYLIST") val keyList: List<VizioKeyItem>,
)
