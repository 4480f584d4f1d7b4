/*
 * Sends remote-control commands to several TV brands: FireStick key events, Sony commands looked
 * up by name in the repository's control data, Vizio key presses or app launches over HTTPS, and
 * Vizio pairing cancellation. Every Vizio call casts the delegate's target to RouterApiService.
 * Vizio command results and all Vizio errors go to vizioResult, while successful cancel responses
 * go to singleEvent. Each send runs in its own viewModelScope coroutine, and updateUIControl
 * signals observers through a shared flow.
 */
package fxc.dev.app.ui.remotetv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.RouterApiService
import app.delegate.TypedDelegate
import app.time.RequestQueue
import fxc.dev.app.data.repository.DeviceRepository
import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.firestick.FireKeyEvent
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import fxc.dev.app.domain.model.sony.SonyControl
import fxc.dev.app.domain.model.vizio.VizioAppCode
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.domain.model.vizio.VizioKeyCode
import fxc.dev.app.domain.model.vizio.request.VizioAppLaunchRequest
import fxc.dev.app.domain.model.vizio.request.VizioCancelPairingRequest
import fxc.dev.app.domain.model.vizio.request.VizioKeyCommandRequest
import fxc.dev.app.domain.model.vizio.request.VizioKeyItem
import fxc.dev.app.domain.model.vizio.request.VizioLaunchValue
import fxc.dev.app.domain.model.vizio.vizioresponse.BaseResponse
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioCancelPairingResponse
import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RemoteVM(
    private val repository: DeviceRepository,
    private val vizioClient: TypedDelegate
) : BaseViewModel() {
    /**
     * With no replay, an emit made while nothing is collecting is dropped; the extra buffer of 64
     * lets emits get ahead of slow collectors before emit has to suspend.
     */
    private val uiControlFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 64)
    val uiControlBridge = uiControlFlow.asSharedFlow()

    private val liveData = MutableLiveData<Any>()
    val samsungSocket = SamsungSocket.instance()

    val vizioResult = MutableLiveData<String?>()

    val singleEvent = RequestQueue<VizioCancelPairingResponse>()

    /* FireStick */
    fun sendEventToTV(keyEvent: FireKeyEvent) {
        viewModelScope.launch {
            FireConnectionManager.getInstance().sendKeyEvent(keyEvent)
        }
    }

    /**
     * Asks the repository to load the control data if none is present yet, but reads the value
     * only once, inside the coroutine. If that value is still null, the name has no entry, or the
     * command is empty, nothing is sent.
     */
    fun sendSonyKeyCode(name: String) {
        val controlLiveData = repository.controlLiveData
        if (controlLiveData.value == null) {
            repository.loadControl()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val control = controlLiveData.value
            (control as SonyControl?)?.commandList?.get(name)?.let { command ->
                if (command.isNotEmpty()) {
                    repository.sendCommand(command)
                }
            }
        }
    }

    /**
     * keyCode is typed as any enum, but only VizioKeyCode builds a key_command request and only
     * VizioAppCode builds an app/launch request. Any other enum keeps the default BaseResponse and
     * sends nothing.
     */
    fun vizioKeyCommand(ip: String, auth: String, keyCode: Enum<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Execute key command and get response
                var response: BaseResponse = BaseResponse()
                when (keyCode) {
                    is VizioKeyCode -> {
                        // A key code goes out as a single-item key list marked PRESSED, so each
                        // call sends exactly one press.
                        response = (vizioClient.target as RouterApiService).sendKeyCommand(
                            url = "https://${ip}:${VizioDevice.port}/key_command/",
                            ival = auth,
                            body = VizioKeyCommandRequest(
                                keyList = listOf(
                                    VizioKeyItem(
                                        codeSet = keyCode.codeSet,
                                        code = keyCode.code,
                                        action = "PRESSED"
                                    )
                                )
                            )
                        )
                    }

                    is VizioAppCode -> {
                        response = (vizioClient.target as RouterApiService).launchApp(
                            url = "https://${ip}:${VizioDevice.port}/app/launch",
                            ival = auth,
                            body = VizioAppLaunchRequest(
                                value = VizioLaunchValue(
                                    message = keyCode.message,
                                    nameSpace = keyCode.nameSpace,
                                    appId = keyCode.appId
                                )
                            )
                        )
                    }
                }

                // Update LiveData with the result
                response.status?.let {
                    // postValue is used because this runs on the IO dispatcher. Nothing is posted
                    // when the response carries no status.
                    vizioResult.postValue(it.result)
                }
            } catch (ex: Exception) {
                // The exception message goes to the same LiveData as normal results, so observers
                // see successes and failures in one stream; the message may be null.
                vizioResult.postValue(ex.message)
            }
        }
    }

    fun stopPairingVizioTV(
        ip: String,
        pairingReqId: String,
        challengeType: String
    ) {
        // Unlike vizioKeyCommand, this coroutine uses viewModelScope's default dispatcher, with no
        // IO switch.
        viewModelScope.launch {
            try {
                val body = VizioCancelPairingRequest(pairingReqId, challengeType)
                val vizioPairingCancelResponse = (vizioClient.target as RouterApiService).cancelPairing(
                    "https://$ip:${VizioDevice.port}/pairing/cancel", body
                )
                // A successful cancel response is delivered through singleEvent, not vizioResult;
                // only a failure reaches vizioResult.
                singleEvent.post(vizioPairingCancelResponse)
            } catch (ex: Exception) {
                vizioResult.postValue(ex.message)
            }
        }
    }

    /**
     * Emits a bare Unit as a signal with no payload; observers of uiControlBridge decide what to
     * refresh.
     */
    fun updateUIControl() {
        viewModelScope.launch {
            uiControlFlow.emit(Unit)
        }
    }
}
