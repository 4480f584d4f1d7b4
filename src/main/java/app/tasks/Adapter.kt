/*
 * Implements several unrelated callback and factory interfaces in one class, with type recording
 * which role an instance was built for and value holding the object that role delegates to. Each
 * method casts value to the type it expects, so calling a method that does not match how the
 * instance was constructed fails with an exception. The constructors set type to 1 for a
 * WorkDatabase, 3 for a billing connection's service, 4 for a new Handler and 5 for a crash
 * reporter, and fromCode sets it to 6. Of all the methods, only build reads type.
 */
package app.tasks

import analytics.ClientStub
import analytics.ConsentCodes
import analytics.NetworkResponseListener
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import billing.BillingResponse
import billing.ProductDetailsResult
import billingclient.BillingConnection
import app.subscription.backdoor.SwitchingFlowCollector
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.common.f_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.measurement.internal.zzjh
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashreport.CrashReporter
import discovery.DeviceDiscoveryListener
import discovery.DiscoveredDevice
import engineconfig.EngineSettings
import flows.ValueCollector
import flows.ValueFlow
import fxc.dev.app.ui.connectdevice.ConnectDeviceVM
import fxc.dev.app.ui.connectdevice.DeviceHtmlParser
import holders.ValueHolder
import java.io.IOException
import loaders.AssetFetcherFactory
import loaders.AssetModelLoader
import loaders.ContentModelLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UriFetcherFactory
import providers.InstanceProvider
import settings.AppSettings
import streams.MutableValueStream
import streams.ValueSink

// The type selects which of the roles below an instance serves; value holds its target.
class Adapter(val type: Int) : SuccessContinuation<AppSettings?, Void?>, NetworkResponseListener, DeviceDiscoveryListener, InstanceProvider, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ValueFlow {
    /**
     * Set by the secondary constructors; it stays null when only the primary constructor is used.
     */
    var value: Any? = null

    companion object {
        @JvmStatic
        fun fromCode(code: String?): Adapter {
            // Any code other than exactly one character, including null or empty, becomes
            // UNINITIALIZED; only a single character is passed to ConsentCodes.fromChar.
            val state = if (TextUtils.isEmpty(code) || code!!.length > 1) zzjh.UNINITIALIZED else ConsentCodes.fromChar(code[0])
            return Adapter(state, 6)
        }
    }

    override fun onDeviceFound(device: DiscoveredDevice?) {
        device?.let {
            val ipAddress = it.location.split("/".toRegex()).toTypedArray()[2].split(":".toRegex()).toTypedArray()[0]
            // Each found device gets its own new thread, with value passed along as the
            // ConnectDeviceVM.
            Thread(DeviceHtmlParser(it.location, value as ConnectDeviceVM, ipAddress)).start()
        }
    }

    override fun onResponse(name: String?, code: Int, error: IOException?, data: ByteArray?, map: Map<*, *>?) {
        (value as com.google.android.gms.measurement.internal.b_2).H(name, code, error, data, map)
    }

    constructor() : this(4) { value = Handler() }

    override suspend fun collect(collector: ValueCollector) {
        // Collection is forwarded to the flow held in value, through a SwitchingFlowCollector that
        // wraps the caller's collector.
        val switchingFlowCollector = SwitchingFlowCollector(collector, 6)
        (value as ValueFlow).collect(switchingFlowCollector)
    }

    constructor(value: Any?, type: Int) : this(type) { this.value = value }

    override fun build(registry: LoaderRegistry): Loader =
        when (type) {
            // Type 12 alone selects the asset loader, which receives value as its AssetManager;
            // every other type builds a ContentModelLoader around this adapter.
            12 -> AssetModelLoader(value as AssetManager?, 0, this)
            else -> ContentModelLoader(this)
        }

    constructor(connection: BillingConnection) : this(3) { value = connection.service as zzai? }

    constructor(workDatabase: WorkDatabase) : this(1) { value = workDatabase }

    /**
     * name is accepted but not stored.
     */
    constructor(crashReporter: CrashReporter, name: String?) : this(5) { value = crashReporter }

    override fun then(settings: AppSettings?): Task<Void?> {
        // With null settings nothing is sent; returning an already completed task still lets the
        // continuation chain go on.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null as Throwable?)
            return Tasks.forResult(null)
        }
        // Both tasks come from the reporter's controller, and whenAll completes when both complete
        // and fails if either fails.
        val tasks = arrayOfNulls<Task<*>>(2)
        val crashReporter = value as CrashReporter
        tasks[0] = com.google.firebase.crashlytics.internal.common.a_2.a(crashReporter.controller)
        val controller = crashReporter.controller
        tasks[1] = controller.m.v(null, controller.e.a)
        return Tasks.whenAll(*tasks)
    }

    fun submitResult(result: BillingResponse?, details: ArrayList<*>?) {
        val sink: ValueSink = value as MutableValueStream
        // A null result throws here, while a null details list is replaced by an empty one before
        // the offer.
        sink.offer(ProductDetailsResult(result!!, details ?: ArrayList<Any?>()))
    }

    fun isAvailable(): Boolean {
        val clientStub = (value as ClientStub)
        // Returns true only when appId is empty and the logger accepts level 3; a non-empty appId
        // always gives false.
        if (TextUtils.isEmpty(clientStub.appId)) {
            val logger = clientStub.logger
            ClientStub.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    override fun buildFetcher(uri: Uri?): e_2 {
        // value must be the ContentResolver this adapter was given.
        return com.bumptech.glide.load.data.a_2(value as ContentResolver?, uri, 0)
    }

    override fun buildFetcher(manager: AssetManager?, path: String?): e_2 {
        return j_2(manager, path, 0)
    }

    override fun create(): Any {
        // value must be a ValueHolder, whose source and settings are cast and passed on.
        val holder = value as ValueHolder
        return com.bumptech.glide.load.engine.a_2(holder.source as f_2?, holder.settings as EngineSettings?)
    }
}
