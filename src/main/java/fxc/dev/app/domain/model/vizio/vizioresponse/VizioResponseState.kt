/*
 * States for Vizio pairing calls: Loading, Error with a nullable message, and two success results.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import fxc.dev.app.domain.model.vizio.VizioDevice

sealed class VizioResponseState {
    data object Loading : VizioResponseState()
    class Error(val message: String?) : VizioResponseState()


    /**
     * Both nested results subclass VizioResponseState, not Success, so a when over
     * VizioResponseState matches them directly.
     */
    sealed class Success {
        class PairingResponse(val response: Pair<VizioDevice, VizioPairingPairResponse>) :
            VizioResponseState()

        class StartPairingResponse(val response: PairingStartItem) : VizioResponseState()
    }
}
