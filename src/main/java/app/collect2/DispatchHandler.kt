/*
 * Routes many unrelated callbacks through one object whose `payload` holds the collaborator each
 * role needs: loader and engine-job factories, breadcrumbs and settings parsing, Gson EnumSet
 * construction, measurement error reporting, Task-to-coroutine completion and consent-form
 * loading. `payload` is set by a constructor or, for breadcrumbs, by registerBreadcrumbHandler. It
 * must already match a role before that role's method runs, because most methods cast it directly.
 * `kind` picks the branch in reportEvent and buildLoader, and onEvent relies on the companion's
 * serializeEvent.
 */
package app.collect2

import analytics.AnalyticsEventReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import breadcrumbs.BreadcrumbSource
import clock.TimeProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonIOException
import core.ApplicationModule
import coroutines.CompletableValueImpl
import coroutines.ResumableContinuation
import crash.BreadcrumbLogger
import crash.BreadcrumbTask
import engine.EngineJob
import executors.TaskExecutor
import factories.EngineJobFactory
import factory.PoolFactory
import app.lifecycle.DispatchTask
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.LocalUriFetcherFactory
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.ResourceLoaderConfig
import loader.UriLoader
import measurement.DefaultSettingsTransform
import measurement.EventRecorder
import measurement.MeasurementCore
import measurement.MeasurementLog
import measurement.SettingsV3Transform
import objects.ObjectFactory
import org.json.JSONException
import org.json.JSONObject
import pool.ObjectPool
import results.CallbackResult
import settings.Settings
import settings.SettingsJsonTransform
import app.shared.ProviderFactory
import wrappers.PackageManagerWrappers
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicReference

// One class serving several callback roles; `kind` selects the behaviour where roles share a method.
class DispatchHandler(
    val kind: Int,
): UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    AnalyticsEventReceiver,
    BreadcrumbSource,
    SuccessContinuation<Any?, Void?>,
    ObjectFactory,
    OnCompleteListener<Any?>,
    PoolFactory,
    ModelLoaderFactory,
    AssetFetcherFactory,
    LocalUriFetcherFactory  {

    /**
     * onEvent is the only reader that allows this to be null; every other reader casts it to a
     * non-null type.
     */
    var payload: Any? = null

    constructor(payload: Any?, kind: Int) : this(kind) {
        this.payload = payload
    }

    /**
     * Uses kind 7. supportsInstallReferrer expects the payload taken from the argument to be a
     * MeasurementCore.
     */
    constructor(b: com.google.android.gms.measurement.internal.b_2) : this(7) {
        payload = b.n
    }

    constructor(context: Context) : this(13) {
        payload = ApplicationModule(context)
    }


    /**
     * A null event throws NullPointerException at `!!` before anything is completed.
     */
    fun forwardEvent(event: CallbackResult?) {
        (payload as CompletableValueImpl).complete(event!!)
    }

    /**
     * Builds a new EngineJob on every call from the executors, listeners and pool held by the
     * EngineJobFactory payload. Each field is cast on the way, so a wrongly typed field fails
     * here.
     */
    override fun provide(): EngineJob {
        val config = payload as EngineJobFactory
        return EngineJob(
            config.diskCacheExecutor as TaskExecutor,
            config.sourceExecutor as TaskExecutor,
            config.sourceUnlimitedExecutor as TaskExecutor,
            config.animationExecutor as TaskExecutor,
            config.jobListener as com.bumptech.glide.load.engine.b_2,
            config.resourceListener as com.bumptech.glide.load.engine.b_2,
            config.pool as ObjectPool
        )
    }

    /**
     * Replaces any earlier logger. Until this runs, onEvent drops events. The debug line appears
     * only if the FirebaseCrashlytics tag passes isLoggable.
     */
    override fun registerBreadcrumbHandler(c: BreadcrumbLogger) {
        payload = c

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * Turns an analytics event into a breadcrumb: the serialized JSON gets the prefix `$A$:` and
     * goes to the core's common worker with the time since the core started. Example: with
     * startTime 1,000 and a current time of 4,500, elapsed is 3,500. With no logger registered
     * nothing is serialized. A JSONException drops the event with a warning.
     */
    override fun onEvent(bundle: Bundle, s: String) {
        val c = (payload as BreadcrumbLogger?)
        try {
            c?.let {
                val serializedEventParams: String = serializeEvent(bundle, s)
                val message = "$" + "A" + "$" + ":" + serializedEventParams
                val core = c.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(BreadcrumbTask(core, elapsed, message, 0))
            }
        } catch (ex: JSONException) {
            Log.w(
                "FirebaseCrashlytics",
                "Unable to serialize Firebase Analytics event to breadcrumb.",
                null
            )
        }
    }

    override fun buildUriFetcher(model: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(
            payload as ContentResolver,
            model,
            1
        )

    override fun buildAssetFetcher(assetManager: AssetManager, assetPath: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(assetManager, assetPath, 1)
    }

    /**
     * Version 3 uses SettingsV3Transform. Any other version logs an error and falls back to
     * DefaultSettingsTransform, so version 2 still yields Settings. A missing or non-integer
     * settings_version makes getInt throw JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val settingsVersion = json.getInt("settings_version")
        val settingsData: SettingsJsonTransform = if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            DefaultSettingsTransform(12)
        } else {
            SettingsV3Transform(12)
        }

        return settingsData.buildFromJson(payload as TimeProvider, json)
    }

    /**
     * Works like the EnumMap case: for EnumSet<Color> it returns an empty set of Color, while a
     * raw type or a non-Class argument throws JsonIOException.
     */
    override fun construct(): Any {
        val type = payload as Type

        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }

        val elementType = type.actualTypeArguments[0]

        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }

        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Kind 8 logs the bundle as an `_err` event from origin `auto`, timestamped now. Other kinds
     * do one of two things: if str is null or empty, they log the "AppId not known" error through
     * the measurement core when one exists; otherwise they queue a DispatchTask holding this
     * handler and the arguments.
     */
    fun reportEvent(
        str: String?,
        bundle: Bundle,
        str2: String?
    ) {
        when(kind) {
            8 -> {
                val c = payload as EventRecorder
                // On the kind-8 path any non-empty str is rejected before anything is logged.
                if (!TextUtils.isEmpty(str)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                c.logEvent(
                    "auto",
                    "_err",
                    bundle,
                    true,
                    true,
                    System.currentTimeMillis()
                )
            }

            else -> {
                val b = payload as com.google.android.gms.measurement.internal.b_2
                if (TextUtils.isEmpty(str)) {
                    val c: MeasurementCore? = b.n
                    if (c != null) {
                        val k: MeasurementLog = c.log
                        MeasurementCore.checkInitialized(k)
                        k.errors.log(str2, "AppId not known when logging event")
                    }
                } else {
                    val runnable = DispatchTask(
                        this,
                        str,
                        str2,
                        bundle,
                        13
                    )
                    b.zzl().enqueue(runnable)
                }
            }
        }
    }

    /**
     * Returns true only when a PackageManager is available and the com.android.vending package
     * reports a versionCode at or above the fixed threshold. A missing PackageManager, or any
     * exception, is logged as a warning and gives false.
     */
    fun supportsInstallReferrer(): Boolean {
        val c = payload as MeasurementCore

        try {
            val packageManager = PackageManagerWrappers.packageManager(c.context)
            if (packageManager != null) {
                return packageManager.getPackageInfo(
                    128,
                    "com.android.vending"
                ).versionCode >= 80837300
            }

            val k: MeasurementLog = c.log
            MeasurementCore.checkInitialized(k)
            k.warnings.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")

            return false
        } catch (e: Exception) {
            val k = c.log
            MeasurementCore.checkInitialized(k)
            k.warnings.log(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
    }

    /**
     * Kind 15 uses the AssetManager payload with this handler as its fetcher factory, and kind 16
     * uses the Resources payload with the default config. Every other kind builds a UriLoader over
     * this handler.
     */
    override fun buildLoader(multiFactory: MultiModelLoaderFactory): ModelLoader {
        return when(kind) {
            15 -> AssetUriLoader(
                payload as AssetManager,
                0,
                this
            )

            16 -> AssetUriLoader(
                payload as Resources,
                ResourceLoaderConfig.DEFAULT
            )

            else -> UriLoader(this)
        }
    }

    /**
     * Bridges a finished Task to a coroutine. The exception is checked first, then cancellation,
     * and task.result is read only when both are absent, because reading the result of a failed or
     * cancelled Task throws.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val c = payload as ResumableContinuation<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                c.cancel(null)
            } else {
                c.resumeWith(Result.success(task.result))
            }
        } else {
            c.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Kept in an AtomicReference so code on another thread can read the loaded form.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        @Suppress("UNCHECKED_CAST")
        (payload as AtomicReference<ConsentForm?>).set(form)
    }

    /**
     * appSettings is only null-checked. A null value logs a warning and skips the controller work.
     * Either way the returned Task is already complete, so anything chained on it continues at
     * once.
     */
    override fun then(appSettings: Any?): Task<Void?> {
        val task: Task<Void?>

        if ( appSettings as Settings? == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )

            task = Tasks.forResult<Void?>(null)
        } else {
            val c = payload as ProviderFactory
            val sessionReportingCoordinator = c.controller as com.google.firebase.crashlytics.internal.common.a_2

            com.google.firebase.crashlytics.internal.common.a_2.a(sessionReportingCoordinator)

            val executor = sessionReportingCoordinator.e.a
            sessionReportingCoordinator.m.v(null, executor)
            sessionReportingCoordinator.q.trySetResult(null)
            task = Tasks.forResult<Void?>(null)
        }

        return task
    }

    companion object {
        // Builds the {"name": ..., "parameters": {...}} JSON of an analytics event.
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val json = JSONObject()
            val parameters = JSONObject()
            // Every key is copied as-is. JSONObject.put drops a key whose value is null and throws
            // JSONException for NaN or infinite numbers, which onEvent catches. Example: event
            // "buy" with value=9.99 gives {"name":"buy","parameters":{"value":9.99}}.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }
    }
}
