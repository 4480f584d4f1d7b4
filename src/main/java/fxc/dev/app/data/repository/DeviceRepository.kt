package fxc.dev.app.data.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.LocalApiService
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fxc.dev.app.domain.model.sony.SonyControl
import fxc.dev.app.domain.model.sony.SonyServiceClientContext
import fxc.dev.app.domain.model.sony.tokeninterface.ControlPreferenceStore
import fxc.dev.app.utils.AppPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sony TV access for the remote and the connect screen: registration, the TV's key list and IRCC
 * key presses. The TV is the saved device (AppPref.generalDevice).
 */
class DeviceRepository(
    private val localApiService: LocalApiService,
    private val controlStore: ControlPreferenceStore,
    private val clientContext: SonyServiceClientContext
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The control of the saved TV; null until loadControl finds one. */
    val controlLiveData = MutableLiveData<SonyControl?>()

    /**
     * Uses the control stored at registration, or else asks the TV for its key list. Runs in the
     * background and posts the result.
     */
    fun loadControl() {
        scope.launch {
            val device = AppPref.generalDevice
            val control = controlStore.loadControls().controls.firstOrNull { it.ip == device.ipAdd }
                ?: try {
                    SonyControl(device.ipAdd, device.deviceName, device.deviceId, fetchCommandList(device.ipAdd))
                } catch (e: Exception) {
                    Log.d(TAG, "loadControl failed: ${e.message}")
                    null
                }
            controlLiveData.postValue(control)
        }
    }

    /** Presses one key, given as its IRCC code. */
    suspend fun sendCommand(code: String) {
        val envelope = "<?xml version=\"1.0\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
                "<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">" +
                "<IRCCCode>$code</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"
        localApiService.sendIRCC(
            "http://${AppPref.generalDevice.ipAdd}:$port/sony/IRCC",
            "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
            envelope.toRequestBody("text/xml; charset=UTF-8".toMediaType())
        ).close()
    }

    /**
     * Registers this phone with the TV. The credential is the PIN the TV shows (null on the first
     * call, which makes the TV show it); the TV answers with the auth cookie that the interceptor
     * keeps. The control is then stored with the TV's key list.
     */
    suspend fun registerControl(control: SonyControl, credential: String?) {
        clientContext.password = credential
        try {
            val client = JsonObject().apply {
                addProperty("clientid", "${control.nickname}:${control.uuid}")
                addProperty("nickname", control.nickname)
                addProperty("level", "private")
            }
            val functions = JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("value", "yes")
                    addProperty("function", "WOL")
                })
            }
            jsonRpc(control.ip, "accessControl", "actRegister", JsonArray().apply {
                add(client)
                add(functions)
            })
        } finally {
            clientContext.password = null
        }
        control.commandList = fetchCommandList(control.ip)
        val controls = controlStore.loadControls()
        controls.controls.removeAll { it.ip == control.ip }
        controls.controls.add(control)
        controls.selected = controls.controls.lastIndex
        controlStore.storeControls(controls)
        controlLiveData.postValue(control)
    }

    // The connect screen asks these once a TV is registered; nothing keeps the answers.
    suspend fun fetchDevices() {
        jsonRpc(AppPref.generalDevice.ipAdd, "system", "getSystemInformation", JsonArray())
    }

    suspend fun fetchChannels() {
        val source = JsonArray().apply { add(JsonObject().apply { addProperty("source", "tv:dvbt") }) }
        jsonRpc(AppPref.generalDevice.ipAdd, "avContent", "getContentList", source)
    }

    /** The power state; with disableBanner the TV's power-saving mode is read too. */
    suspend fun fetchState(disableBanner: Boolean) {
        jsonRpc(AppPref.generalDevice.ipAdd, "system", "getPowerStatus", JsonArray())
        if (disableBanner) {
            jsonRpc(AppPref.generalDevice.ipAdd, "system", "getPowerSavingMode", JsonArray())
        }
    }

    suspend fun fetchPlaylists() {
        val scheme = JsonArray().apply { add(JsonObject().apply { addProperty("scheme", "tv") }) }
        jsonRpc(AppPref.generalDevice.ipAdd, "avContent", "getSourceList", scheme)
    }

    suspend fun fetchRemotes() {
        jsonRpc(AppPref.generalDevice.ipAdd, "system", "getRemoteControllerInfo", JsonArray())
    }

    /** The registration is over: no PIN is sent from now on, only the auth cookie. */
    fun clearPendingState() {
        clientContext.password = null
    }

    /** getRemoteControllerInfo answers [info, [{name, value}, ...]]. */
    private suspend fun fetchCommandList(ip: String): Map<String, String> {
        val items = jsonRpc(ip, "system", "getRemoteControllerInfo", JsonArray()).asJsonArray[1].asJsonArray
        return items.associate { it.asJsonObject["name"].asString to it.asJsonObject["value"].asString }
    }

    private suspend fun jsonRpc(ip: String, service: String, method: String, params: JsonArray): JsonElement {
        val request = JsonObject().apply {
            addProperty("method", method)
            add("params", params)
            addProperty("id", 1)
            addProperty("version", "1.0")
        }
        val text = localApiService.jsonRpc(
            "http://$ip:$port/sony/$service",
            request.toString().toRequestBody("application/json".toMediaType())
        ).use { it.string() }
        val reply = JsonParser.parseString(text).asJsonObject
        val error = reply["error"]
        if (error != null && !error.isJsonNull) throw IOException("Sony $method failed: $error")
        return reply["result"]
    }

    companion object {
        private const val TAG = "DeviceRepository"

        /** The TV's HTTP port (Sony serves its API on 80); runs and tests may point it elsewhere. */
        @JvmField
        var port = 80
    }
}
