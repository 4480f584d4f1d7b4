/*
 * Builds the Retrofit tracking API for the owner's base URL each time it is invoked as a function,
 * with kotlinx JSON conversion and an OkHttp client.
 */
package fxc.dev.fox_tracking.inHouse

import app.api.TrackingApi
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.create
import java.util.concurrent.TimeUnit

internal class ApiServiceInitializer(
    private val owner: InHouseEventTracking
) : () -> TrackingApi {
    override fun invoke(): TrackingApi {
        val baseUrl = owner.baseUrl
        // The interceptor is attached but set to NONE, so it logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        // Starts from the default Json configuration and applies JsonSettings on top, so unknown
        // response keys are ignored.
        val json = Json(Json.Default, builderAction = JsonSettings)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder().apply {
                    interceptors().add(loggingInterceptor)

                    // Connect, write and read each wait at most 15 seconds.
                    connectTimeout(15_000L, TimeUnit.MILLISECONDS)
                    writeTimeout(15_000L, TimeUnit.MILLISECONDS)
                    readTimeout(15_000L, TimeUnit.MILLISECONDS)
                }.build()
            )
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create()
    }
}
