package api

import fxc.dev.app.domain.model.vizio.request.VizioAppLaunchRequest
import fxc.dev.app.domain.model.vizio.request.VizioCancelPairingRequest
import fxc.dev.app.domain.model.vizio.request.VizioKeyCommandRequest
import fxc.dev.app.domain.model.vizio.request.VizioPairingPairRequest
import fxc.dev.app.domain.model.vizio.request.VizioStartPairingRequest
import fxc.dev.app.domain.model.vizio.vizioresponse.BaseResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioCancelPairingResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioPairingPairResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioStartPairingResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Vizio SmartCast API (HTTPS on port 7345 of the TV, self-signed). Every call takes the full URL
 * because the TV's address comes from the saved device; paired calls carry the AUTH token.
 */
interface RouterApiService {
    @PUT
    suspend fun startPairing(@Url url: String, @Body body: VizioStartPairingRequest): VizioStartPairingResponse

    @PUT
    suspend fun pairDevice(@Url url: String, @Body body: VizioPairingPairRequest): VizioPairingPairResponse

    @PUT
    suspend fun cancelPairing(@Url url: String, @Body body: VizioCancelPairingRequest): VizioCancelPairingResponse

    @PUT
    suspend fun sendKeyCommand(
        @Url url: String,
        @Header("AUTH") ival: String,
        @Body body: VizioKeyCommandRequest
    ): BaseResponse

    @PUT
    suspend fun launchApp(
        @Url url: String,
        @Header("AUTH") ival: String,
        @Body body: VizioAppLaunchRequest
    ): BaseResponse
}
