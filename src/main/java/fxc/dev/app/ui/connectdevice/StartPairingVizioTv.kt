/*
 * Starts Vizio pairing by posting the request name and id over HTTPS to the TV's /pairing/start
 * endpoint on VizioDevice.port and reports the outcome through requestQueue. SUCCESS yields a
 * Success state carrying the response item, TOO_MANY_PAIRED_DEVICES yields an Error with that
 * text, and any thrown failure yields Error(null).
 */
package fxc.dev.app.ui.connectdevice

import android.util.Log
import api.RouterApiService
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.domain.model.vizio.request.VizioStartPairingRequest
import fxc.dev.app.domain.model.vizio.vizioresponse.BaseResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioResponseState
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioStartPairingResponse

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.startPairingVizioTv(
    host: String,
    requestName: String,
    requestId: String,
) {
    try {
        val body = VizioStartPairingRequest(requestName, requestId)
        // If controlManager.target is not a RouterApiService, the cast throws and the catch below
        // reports Error(null).
        val response = (controlManager.target as RouterApiService).startPairing(
            "https://${host}:${VizioDevice.port}/pairing/start", body
        )
        // Results other than SUCCESS and TOO_MANY_PAIRED_DEVICES leave requestQueue unchanged.
        if (isStartPairingSuccessful(response) || response.status?.result == "TOO_MANY_PAIRED_DEVICES") {
            when (response.status?.result) {
                "SUCCESS" -> requestQueue.value = VizioResponseState.Success.StartPairingResponse(
                    (response as VizioStartPairingResponse).item
                )

                "TOO_MANY_PAIRED_DEVICES" -> {
                    requestQueue.value = VizioResponseState.Error("TOO_MANY_PAIRED_DEVICES")
                }
            }
        }
    } catch (t: Throwable) {
        Log.d("ConnectDeviceVM", t.toString())
        requestQueue.value = VizioResponseState.Error(null)
    }
}

/**
 * Returns true only for an exact SUCCESS result; a null status gives false.
 */
private fun isStartPairingSuccessful(response: BaseResponse): Boolean {
    return response.status?.result == "SUCCESS"
}
