/*
 * Request body whose KEYLIST array holds VizioKeyItem entries, which Gson writes in list order.
 */
package fxc.dev.app.domain.model.vizio.request

import com.google.gson.annotations.SerializedName

data class VizioKeyCommandRequest(
    @field:SerializedName("KEYLIST") val keyList: List<VizioKeyItem>,
)
