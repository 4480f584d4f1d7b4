package fxc.dev.app.domain.model.vizio.request

import o6.b_2

/**
 * Each annotation string is upper snake case and differs from its property name.
 */
data class VizioLaunchValue(
    @field:b_2("MESSAGE") val message: String,
    @field:b_2("NAME_SPACE") val nameSpace: Int,
    @field:b_2("APP_ID") val appId: String,
)
