/*
 * Pair reply whose ITEM carries the auth token, with STATUS inherited from BaseResponse.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

class VizioPairingPairResponse(@SerializedName("ITEM") val item: PairingPairItem) : BaseResponse()
