/*
 * Maps the start-pairing ITEM, where Gson reads both PAIRING_REQ_TOKEN and CHALLENGE_TYPE as
 * integers.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

data class PairingStartItem(
    @SerializedName("PAIRING_REQ_TOKEN") val pairingReqToken: Int,
    @SerializedName("CHALLENGE_TYPE") val challengeType: Int
)
