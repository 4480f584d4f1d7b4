/*
 * Holds the AUTH_TOKEN string that VizioPairingPairResponse reads from its ITEM.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

data class PairingPairItem(@SerializedName("AUTH_TOKEN") val authToken: String)
