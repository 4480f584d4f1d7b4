/*
 * One KEYLIST entry: Gson writes codeSet, code and action under the keys CODESET, CODE and ACTION.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioKeyItem(
    @field:SerializedName("CODESET") val codeSet: Int,
    @field:SerializedName("CODE") val code: Int,
    @field:SerializedName("ACTION") val action: String,
)
