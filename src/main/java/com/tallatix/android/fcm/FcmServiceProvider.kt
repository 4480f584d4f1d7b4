/*
 * Sends the device's FCM registration token to a backend and remembers the last token the backend
 * accepted. getFcmTokenListener is attached to a token-fetch task. When the fetched token differs
 * from the one in shared preferences, it launches storeToken in the given scope. storeToken posts
 * the token as JSON and, on success, saves it and notifies listeners on the main thread. The job
 * field, guarded by the provider's monitor, means the listener starts an upload only when none is
 * running, and a token that arrives during an upload is dropped, not queued.
 */
package com.tallatix.android.fcm

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import model.DeviceTokenRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import app.http.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class FcmServiceProvider(
    private val scope: CoroutineScope,
    private val sharedPref: SharedPreferences,
    private val settings: FcmSettings
) {
    /**
     * Created on the first upload, with a 30-second limit each for connect, write and read. At
     * level NONE the logging interceptor logs nothing.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * The last launched upload; it is null until the first token change and is only read or
     * replaced inside the synchronized block.
     */
    private var job: Job? = null

    /**
     * Told each token the server accepted, on the main thread.
     */
    val listeners = ArrayList<(String) -> Unit>()

    private fun triggerDeviceTokenChangedEvent(token: String) {
        listeners.forEach { it(token) }
    }

    /**
     * Exceptions and rejected responses are only logged, and the preference keeps its old value,
     * so the next differing fetch tries the upload again.
     */
    private suspend fun storeToken(token: String) {
        runCatching {
            val payload = Json.encodeToString(
                DeviceTokenRequest.serializer(),
                DeviceTokenRequest(deviceToken = token, deviceTokenType = settings.deviceTokenType)
            )
            val mediaType = CONTENT_TYPE.toMediaType()

            val request = Request.Builder()
                .url(settings.baseUrl + "push-device-token")
                .post(payload.toRequestBody(mediaType))
                .build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            response.use {
                val body = response.body
                // A non-2xx status or a missing body throws inside runCatching, which sends
                // control to onFailure instead of saving the token.
                if (response.isSuccessful && body != null) body else error(body.toString())
            }
        }.onSuccess {
            Log.d(FCM_SERVICE_PROVIDER, "Push FCM device token successfully")
            // The token is written only after the server accepts it, which lets the comparison in
            // getFcmTokenListener skip uploading it again.
            sharedPref.edit().putString(FCM_DEVICE_TOKEN_PREF, token).apply()

            // Listeners run on the main looper, not on the coroutine's thread.
            Handler(Looper.getMainLooper()).post {
                triggerDeviceTokenChangedEvent(token)
            }
        }.onFailure { error ->
            Log.e(FCM_SERVICE_PROVIDER, "Push FCM device token failed with error: $error")
        }
    }

    fun getFcmTokenListener(): OnCompleteListener<Any> =
        OnCompleteListener<Any> {
            if (!it.isSuccessful) {
                Log.w(FCM_SERVICE_PROVIDER, "Fetching FCM registration token failed", it.exception)
                return@OnCompleteListener
            }

            // The empty default makes a token that was never stored count as changed.
            val previousFcmToken = sharedPref.getString(FCM_DEVICE_TOKEN_PREF, "")
            val currentFcmToken = it.result as String?

            Log.d(FCM_SERVICE_PROVIDER, "FCM registration token: $currentFcmToken")

            // For example, with "abc" stored, a fetched "abd" triggers an upload, while a fetched
            // "abc" is only logged as up to date.
            if (previousFcmToken.isNullOrEmpty() || previousFcmToken != currentFcmToken) {
                val token = currentFcmToken!!
                synchronized(this@FcmServiceProvider) {
                    // Start a new upload only when no earlier one is still running.
                    if (job?.isCompleted != false) {
                        job = scope.launch {
                            storeToken(token)
                        }
                    }
                }
            } else {
                Log.d(FCM_SERVICE_PROVIDER, "FCM device token is up to date")
            }
        }

    companion object {
        private const val FCM_SERVICE_PROVIDER = "FcmServiceProvider"
        private const val FCM_DEVICE_TOKEN_PREF = "fcmDeviceToken"
        private const val CONTENT_TYPE = "application/json; charset=utf-8"
    }
}
