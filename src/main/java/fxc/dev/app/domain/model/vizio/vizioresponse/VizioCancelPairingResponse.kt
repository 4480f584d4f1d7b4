/*
 * Wraps the ITEM of a cancel-pairing reply; it does not extend BaseResponse, so it has no STATUS.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

data class VizioCancelPairingResponse(
    @SerializedName("ITEM") val item: PairingCancelItem
)
