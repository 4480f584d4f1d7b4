/*
 * Maps the RESULT and DETAIL strings of the STATUS object exposed through BaseResponse.status.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("RESULT") val result: String,
    @SerializedName("DETAIL") val detail: String
)
