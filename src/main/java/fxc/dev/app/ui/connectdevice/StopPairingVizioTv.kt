/*
 * Cancels a Vizio pairing by posting the request name and id to the TV's /pairing/cancel endpoint,
 * without reading the response or updating requestQueue.
 */
package fxc.dev.app.ui.connectdevice

import api.RouterApiService
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.domain.model.vizio.request.VizioCancelPairingRequest
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioResponseState

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.stopPairingVizioTv(
    host: String,
    requestName: String,
    requestId: String,
) {
    // Any exception from building or sending the request is caught here and not rethrown.
    try {

        val body = VizioCancelPairingRequest(requestName, requestId)

        (controlManager.target as RouterApiService).cancelPairing(
            "https://${host}:${VizioDevice.port}/pairing/cancel", body
        )
    } catch (e: Exception) {
        VizioResponseState.Error(e.message)
    }
}
