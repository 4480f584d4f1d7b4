/*
 * Completes Vizio pairing by posting the pairing code, request id and pairing type to the TV's
 * /pairing/pair endpoint. When the response has a status, it stores the device in responseQueue
 * and a Success or Error state in requestQueue.
 */
package fxc.dev.app.ui.connectdevice

import api.RouterApiService
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.domain.model.vizio.request.VizioPairingPairRequest
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioPairingPairResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioResponseState

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.vizioPairingPair(
    host: String,
    requestName: String,
    requestId: Int,
    pairingCode: String,
    pairingType: Int,
    deviceName: String,
) {
    val body = VizioPairingPairRequest(
        requestName,
        requestId,
        pairingCode,
        pairingType
    )
    val response = (controlManager.target as RouterApiService).pairDevice(
        "https://${host}:${VizioDevice.port}/pairing/pair", body
    )
    // A null status leaves both queues untouched. responseQueue is set even when pairing is
    // denied. Unlike startPairingVizioTv, exceptions from the call reach the caller.
    response.status?.let { status ->
        responseQueue.value = VizioDevice(deviceName, host)
        val isSuccessful = status.result == "SUCCESS"
        requestQueue.value = if (isSuccessful)
            VizioResponseState.Success.PairingResponse(
                VizioDevice(deviceName, host) to (response as VizioPairingPairResponse)
            )
        else VizioResponseState.Error("Pairing request denied")
    }
}
