/*
 * Start-pairing reply whose ITEM gives the request token and challenge type, with STATUS
 * inherited.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

data class VizioStartPairingResponse(
    @SerializedName("ITEM") val item: PairingStartItem
) : BaseResponse()
