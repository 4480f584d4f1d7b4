/*
 * Lets one object serve many callback and factory interfaces by treating `target` as the
 * collaborator for whichever role is called. Most methods cast `target` to the type their role
 * needs. An instance therefore works only for the methods that match the target it was built with,
 * and a mismatch shows up as a ClassCastException when that method runs. The secondary
 * constructors pair a target with a kind, and of the methods here only buildLoader reads `kind`.
 */
package app.collect2

import analytics.AnalyticsEventLogger
import android.app.Service
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.datastore.core.CorruptionException
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonIOException
import com.mbridge.msdk.out.SDKInitStatusListener
import connector.AnalyticsConnector
import connector.AnalyticsConnectorImpl
import loader.CachedModelLoader
import loader.LocalUriFetcherFactory
import loader.ModelCache
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.ModelLoaderRegistry
import loader.MultiModelLoaderFactory
import loader.UriLoader
import measurement.MeasurementCore
import measurement.MeasurementLog
import com.google.gson.internal.ObjectConstructor
import app.shared.RequestOptions
import storage.CorruptionHandler
import app.work.WorkEnqueueBase
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.HashMap

/**
 * Supplies the default target for the kind-only constructor. Kind 13 yields the
 * ModelLoaderRegistry that buildLoader's kind-13 branch casts `target` to. Kind 14 and every other
 * kind get objects that no method here casts to.
 */
private fun createTarget(kind: Int): Any =
    when(kind) {
        13 -> ModelLoaderRegistry(7)
        14 -> ModelCache(500L)
        else -> HashMap<Any?, Any?>()
    }


// One class serving several callback roles; `kind` selects the behaviour where roles share a method.
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    AnalyticsEventLogger,
    ObjectConstructor<Any>,
    CorruptionHandler, SDKInitStatusListener,
    ModelLoaderFactory, LocalUriFetcherFactory {
    constructor(kind: Int) : this(createTarget(kind), kind)
    /**
     * Uses kind 5 with the lambda as `target`; handleCorruption is the method that invokes it.
     */
    constructor(produceNewData: (CorruptionException) -> Any?) : this(produceNewData, 5)



    constructor(editText: EditText): this(RequestOptions(editText), 8)

    /**
     * Recomputed on every read. `target` must be a Service, and checkInitialized runs on each
     * access before the log is returned.
     */
    val logger: MeasurementLog
        get() {
            val k = MeasurementCore.getInstance(target as Service, null, null).log
            MeasurementCore.checkInitialized(k)
            return k
        }

    override fun handleCorruption(corruptionException: CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (CorruptionException) -> Any?).invoke(corruptionException)
    }

    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m_2(
            1,
            uri,
            target as ContentResolver
        )
    }

    override fun logEvent(bundle: Bundle) {
        (target as AnalyticsConnector as AnalyticsConnectorImpl).logEvent("clx", bundle, "_ae")
    }

    /**
     * Builds an empty EnumMap from a Gson target Type. For EnumMap<Color, String> the first type
     * argument, Color, is a Class, so an empty map keyed by Color is returned. A raw EnumMap, or a
     * key given as a wildcard or type variable, throws JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }

        @Suppress("UNCHECKED_CAST")
        val elementTypeClass = elementType as Class<Nothing>
        return EnumMap<Nothing, Any?>(elementTypeClass)
    }

    /**
     * Kind 13 wraps the registry target in a CachedModelLoader. Any other kind builds a UriLoader
     * over this adapter, which also implements LocalUriFetcherFactory.
     */
    override fun buildLoader(x1: MultiModelLoaderFactory): ModelLoader {
        return when(kind) {
            13 -> CachedModelLoader(
                target as ModelLoaderRegistry,
                1
            )
            else -> UriLoader(this)
        }
    }

    /**
     * A load failure is reported to the target as a dismissal that carries the same FormError.
     */
    override fun onConsentFormLoadFailure(e: FormError) {
        (target as ConsentForm.OnConsentFormDismissedListener).onConsentFormDismissed(e)
    }

    override fun onConsentInfoUpdateSuccess() {
        with(target as ConsentGate) {
            // The flag is cleared while holding the gate's lock, so the write is ordered with any
            // other access to `requesting` made under that lock.
            synchronized(this.lock) {
                requesting = false
            }
        }
    }

    override fun onInitFail(msg: String) {
        // The callback receives only the error's message; the full error is logged as a warning
        // afterwards.
        val error = WorkEnqueueBase.mbridgeError(105, msg)
        (target as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    override fun onInitSuccess() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Kind 3: the stream YoutubeDownloader found on a YouTube page goes to the page's
     * MediaWebViewClient (target) as a found video link, on the main thread like the others.
     */
    fun onStreamFound(url: String) {
        val client = target as weblink.MediaWebViewClient
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            // The page title is read when the posted block runs, not when the stream was found,
            // and a null title becomes an empty string.
            client.listener.onResponseFound(weblink.LinkInfo(url, client.webView.title ?: "", fxc.dev.app.utils.constants.MediaType.VIDEO))
        }
    }
}
