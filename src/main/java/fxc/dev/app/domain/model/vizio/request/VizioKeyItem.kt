package fxc.dev.app.domain.model.vizio.request

import o6.b_2

/**
 * The action string is taken as given; no set of allowed values is checked.
 */
data class VizioKeyItem(
    @field:b_2("CODESET") val codeSet: Int,
    @field:b_2("CODE") val code: Int,
    @field:b_2("ACTION") val action: String,
)
