/*
 * Packs many unrelated roles into one class: the kind number fixed at construction decides how the
 * secondary constructors fill the five untyped slots, and each method casts those slots back to
 * the types its own kind stored, so calling it on a holder of another kind typically fails at a
 * cast. Roles visible here include a device-discovery coordinator (kind 4) that drives a nested
 * kind-3 announcer in its fifth slot, video cache directories with trimming, an HTTP response
 * writer (kind 27), a lazily built ViewModel (kind 7), a persisted string queue (kind 22) and
 * ad-load callbacks that branch on kind. Some constructors also write into other holders, such as
 * kind 5 setting its owner's fourth slot.
 */
package app.holder

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import async.BackgroundTask
import async.PendingResult
import androidx.viewbinding.ViewBinding
import cache.CacheDir
import cache.CacheStore
import callbacks.SimpleCallback
import com.amazon.whisperlink.service.Description
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceServices
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.Br
import com.google.android.gms.internal.ads.Bw
import com.google.android.gms.internal.ads.Cm
import com.google.android.gms.internal.ads.D7_2
import com.google.android.gms.internal.ads.Da
import com.google.android.gms.internal.ads.Dg
import com.google.android.gms.internal.ads.Et
import com.google.android.gms.internal.ads.Ew
import com.google.android.gms.internal.ads.Gt
import com.google.android.gms.internal.ads.Hh
import com.google.android.gms.internal.ads.Hl
import com.google.android.gms.internal.ads.I1_2
import com.google.android.gms.internal.ads.I7_2
import com.google.android.gms.internal.ads.Iy
import com.google.android.gms.internal.ads.Jl
import com.google.android.gms.internal.ads.Jt
import com.google.android.gms.internal.ads.Kl
import com.google.android.gms.internal.ads.Kt
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.ads.Lt
import com.google.android.gms.internal.ads.Mh
import com.google.android.gms.internal.ads.Mj
import com.google.android.gms.internal.ads.Mr
import com.google.android.gms.internal.ads.Nc
import com.google.android.gms.internal.ads.Oq
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.internal.ads.Pr
import com.google.android.gms.internal.ads.Q1_2
import com.google.android.gms.internal.ads.R3_2
import com.google.android.gms.internal.ads.Rq
import com.google.android.gms.internal.ads.Rt
import com.google.android.gms.internal.ads.S1_2
import com.google.android.gms.internal.ads.Sh
import com.google.android.gms.internal.ads.St
import com.google.android.gms.internal.ads.Sy
import com.google.android.gms.internal.ads.Tt
import com.google.android.gms.internal.ads.U1_2
import com.google.android.gms.internal.ads.Vj
import com.google.android.gms.internal.ads.WA
import com.google.android.gms.internal.ads.Yn
import com.google.android.gms.internal.ads.Zf
import com.google.android.gms.internal.ads.ag
import com.google.android.gms.internal.ads.b5_2
import com.google.android.gms.internal.ads.bh
import com.google.android.gms.internal.ads.bp
import com.google.android.gms.internal.ads.c5_2
import com.google.android.gms.internal.ads.ch
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.ads.dg
import com.google.android.gms.internal.ads.dj
import com.google.android.gms.internal.ads.e5_2
import com.google.android.gms.internal.ads.eG
import com.google.android.gms.internal.ads.ep
import com.google.android.gms.internal.ads.ft
import com.google.android.gms.internal.ads.gu
import com.google.android.gms.internal.ads.h7_2
import com.google.android.gms.internal.ads.he
import com.google.android.gms.internal.ads.ir
import com.google.android.gms.internal.ads.`is`
import com.google.android.gms.internal.ads.jg
import com.google.android.gms.internal.ads.jr
import com.google.android.gms.internal.ads.ke
import com.google.android.gms.internal.ads.kr
import com.google.android.gms.internal.ads.ku
import com.google.android.gms.internal.ads.lg
import com.google.android.gms.internal.ads.ns
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.oA
import com.google.android.gms.internal.ads.oE
import com.google.android.gms.internal.ads.ot
import com.google.android.gms.internal.ads.pr
import com.google.android.gms.internal.ads.qp
import com.google.android.gms.internal.ads.rr
import com.google.android.gms.internal.ads.ss
import com.google.android.gms.internal.ads.vs
import com.google.android.gms.internal.ads.wp
import com.google.android.gms.internal.ads.wr
import com.google.android.gms.internal.ads.ws
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.ads.xs
import com.google.android.gms.internal.ads.yi
import com.google.android.gms.internal.ads.zy
import com.google.android.gms.internal.ads.zzfks
import com.google.android.gms.internal.ads.zzfku
import com.google.android.gms.internal.ads.zzfkx
import com.google.android.gms.internal.ads.zzflb
import com.google.android.gms.internal.ads.zzfoq
import com.google.android.gms.internal.ads.zzfos
import com.google.android.gms.tasks.Tasks
import common.Helpers
import compare.FileComparator
import app.views.ViewLookup
import compat.CompatUtils
import config.CacheLimits
import connection.AppUtils
import connectivity.CheckResult
import connectivity.ConnectivityVerifier
import connectivity.DeviceCheckThread
import connectivity.DeviceChecker
import connectivity.LocalChecker
import core.PlatformCore
import app.discovery.DeviceServicesRecord as DeviceEntry
import app.discovery.DiscoveryStore as DeviceRegistry
import app.discovery.RouteHandler as Explorer
import app.discovery.ServiceRegistrar as Registrar
import discovery.Resolver
import discovery.RouteChange
import app.discovery.RegistrarCallback as ServiceAddedEvent
import discovery.ServiceRecord
import download.DownloadRegistry
import download.DownloadTask
import events.Encoding
import events.Event
import events.ScheduleCallback
import events.Transformer
import androidx.lifecycle.viewmodel.CreationExtras
import fi.iki.elonen.NanoHTTPD.Method
import fi.iki.elonen.NanoHTTPD.Response.Status
import com.google.android.gms.common.util.IOUtils
import http.Requests
import com.airbnb.lottie.utils.Logger
import com.google.android.gms.dynamite.DynamiteModule
import app.delegate.TypedDelegate
import notify.ChainedCallback
import com.airbnb.lottie.model.MutablePair
import fxc.dev.app.R
import preload.PreloadTask
import registry.RecordStore
import scheduling.DefaultScheduler
import scheduling.ScheduleTask
import standby.StandbyCheck
import standby.StandbyDevice
import transport.EncodedPayload
import transport.EventBuilder
import transport.TransportContext
import transport.TransportRuntime
import webcompat.WebViewSupport
import worker.LocalCheckThread
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder whose fields play a different role for each [kind];
 * the constructor that builds an instance fixes its kind.
 */
class TaggedHolder(val kind: Int) :
    Lazy<Any?>,
    x1_2,
    zzg,
    Bw,
    com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks,
    com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener,
    CacheStore,
    ViewBinding {

    /**
     * Five untyped slots whose meaning depends on kind; for kind 4, for example, first is the
     * Registrar, second its device store, third the ConnectivityVerifier, fourth a lock and fifth
     * the kind-3 announcer. Lazy getters such as getRewardDir treat a null slot as not yet
     * computed and fill it on first use.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null

    /**
     * Generic mapping of arguments to slots in order; inflate uses it with kind 26, passing the
     * root layout, two image views and two text views, so getRoot can return first.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Same slot mapping as the constructor above, except that the value for fifth is passed as the
     * first argument.
     */
    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int, shifted: Boolean) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 9: first is a private lock object guarding the lazily created SharedPreferences in
     * third, second is the application context rather than the caller's context, fourth is the
     * loader fetchConfig sends the request through, and fifth is the version info copied into the
     * request JSON.
     */
    constructor(context: Context, loader: Da, versionInfo: VersionInfoParcel) : this(9) {
        this.first = Any()
        this.second = context.applicationContext
        this.fifth = versionInfo
        this.fourth = loader
    }

    /**
     * Kind 17 sets only first to third; fourth and fifth stay null until create stores the two
     * tasks there, and create is the path in this class that calls this constructor.
     */
    constructor(context: Context, executor: ExecutorService, resolver: Resolver, config: Gt, fallback: Kt, watcher: Lt) : this(17) {
        this.first = context
        this.second = executor
        this.third = resolver
    }

    /**
     * Kind 18: dataFile goes to fourth and spareFile to third, the reverse of their parameter
     * order; getCacheFile reads fourth and caches its bytes in fifth.
     */
    constructor(source: b5_2, directory: File, dataFile: File, spareFile: File) : this(18) {
        this.first = source
        this.second = directory
        this.third = spareFile
        this.fourth = dataFile
    }

    /**
     * Kind 16: the handler thread is started before the client is built because the client
     * receives that thread's looper, and this holder is passed twice as both callbacks.
     * onConnectionFailed and onConnectionSuspended put the failure marker into the queue in
     * fourth, while onConnected puts either the response or that marker.
     */
    constructor(context: Context, packageName: String?, callerPackage: String?) : this(16) {
        this.second = packageName
        this.third = callerPackage
        val thread = HandlerThread("GassClient")
        this.fifth = thread
        thread.start()
        val client = Rt(9200000, context, thread.looper, this, this)
        this.first = client
        this.fourth = LinkedBlockingQueue<Any?>()
        // Connecting is the last step, after first, fourth and fifth are set, because the
        // callbacks read all three.
        client.checkAvailabilityAndConnect()
    }

    /**
     * Kind 8: third is a read-only view of styles, fourth and fifth keep the region and image
     * maps, and second becomes the distinct values source.g added to the TreeSet, in ascending
     * order. Example: values 30, 10 and 30 become the array [10, 30], which zza() sizes and
     * zzb(Int) indexes.
     */
    constructor(source: S1_2, styles: HashMap<Any?, Any?>, regions: HashMap<Any?, Any?>, images: HashMap<Any?, Any?>) : this(8) {
        this.first = source
        this.fourth = regions
        this.fifth = images
        this.third = Collections.unmodifiableMap(styles)
        val set = TreeSet<Long>()
        var index = 0
        source.g(set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        this.second = times
    }

    /**
     * Kind 15 throws before storing anything unless the flag `is`.c.c is set; first is the
     * session, second the WebView, fourth a map of sessions by id that registerWebSession fills,
     * and fifth an ot instance whose list registerWebSession walks.
     */
    constructor(session: h7_2, webView: WebView) : this(15) {
        val map = HashMap<Any?, Any?>()
        this.fourth = map
        this.fifth = ot()
        if (!`is`.c.c) {
            throw IllegalStateException("Method called before OM SDK activation")
        }
        this.first = session
        this.second = webView
        // On a new instance third is null, so the branch below stores an Et built from the
        // WebView, which registerWebSession reads back when it attaches new sessions.
        val reference = this.third as Et?
        if ((if (reference == null) null else reference.get() as View?) !== webView) {
            for (entry in map.values) {
                (entry as ft).b(webView)
            }
            this.third = Et(webView)
        }
        // The web message listener feature must be available; without it construction fails with
        // UnsupportedOperationException after the fields above are already set.
        if (!CompatUtils.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
            throw UnsupportedOperationException("The JavaScriptSessionService cannot be supported in this WebView version.")
        }
        // Any listener already registered under this name on the WebView is removed first, so only
        // the new listener bound to this holder stays registered; its origin rule set holds the
        // single pattern "*".
        WebViewSupport.removeListener(this.second as WebView, "omidJsSessionService")
        val listener = vs(this)
        WebViewSupport.addListener(this.second as WebView, "omidJsSessionService", HashSet(Arrays.asList("*")), listener)
    }

    /**
     * Kind 19: second maps each output prefix to the entries sharing it, third keeps every entry
     * in insertion order, fourth holds the single primary entry once addEntry sets it, and fifth
     * starts as zy.b.
     */
    constructor(primitiveClass: Class<*>) : this(19) {
        this.second = HashMap<Any?, Any?>()
        this.third = ArrayList<Any?>()
        this.first = primitiveClass
        this.fifth = zy.b
    }

    /**
     * Kind 28: fifth holds the default extension ".ttf", and fourth holds the AssetManager only
     * when the callback is a View; otherwise a warning is logged and fourth stays null.
     */
    constructor(callback: Drawable.Callback?) : this(28) {
        this.first = MutablePair<String>()
        this.second = HashMap<Any?, Any?>()
        this.third = HashMap<Any?, Any?>()
        this.fifth = ".ttf"
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            this.fourth = null
        } else {
            this.fourth = callback.context.assets
        }
    }

    /**
     * Kind 7: the class and three producers are stored unevaluated; value invokes the producers
     * only on first access.
     */
    constructor(viewModelClass: kotlin.reflect.KClass<*>, storeProducer: () -> Any?, factoryProducer: () -> Any?, extrasProducer: () -> Any?) : this(7) {
        this.first = viewModelClass
        this.second = storeProducer
        this.third = factoryProducer
        this.fourth = extrasProducer
    }

    /**
     * Kind 23: first to fourth keep the request parts, and fifth is computed once from authority,
     * package and query with "-" between them through a_2.h; toString reads all four parts.
     */
    constructor(providerAuthority: String, certificates: List<*>, providerPackage: String, query: String) : this(23) {
        this.first = providerAuthority
        this.second = providerPackage
        this.third = query
        this.fourth = certificates
        this.fifth = com.google.android.gms.ads.internal.client.a_2.h(providerAuthority, "-", providerPackage, "-", query)
    }

    /**
     * Kind 22: first is the preferences object, second the key the serialized queue is stored
     * under, third the separator between items, fourth the in-memory deque loadQueue fills and
     * fifth the executor.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) : this(22) {
        this.fourth = ArrayDeque<String>()
        this.first = preferences
        this.second = "topic_operation_queue"
        this.third = ","
        this.fifth = executor
    }

    /**
     * Kind 5: this constructor also writes callback into owner.fourth, so building it changes the
     * owner. first becomes the BSSID of the current Wi-Fi connection when the active network is
     * connected, and the empty string otherwise, including when there is no active network.
     */
    constructor(owner: TaggedHolder, wrapper: ContextWrapper, callback: TypedDelegate) : this(5) {
        this.fifth = owner
        owner.fourth = callback
        val systemService = wrapper.getSystemService("connectivity") as ConnectivityManager
        this.third = systemService
        val activeNetworkInfo = systemService.activeNetworkInfo
        this.second = activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            this.first = (wrapper.applicationContext.getSystemService("wifi") as WifiManager).connectionInfo.bssid
        } else {
            this.first = ""
        }
        Thread(BackgroundTask(this, false, wrapper, 17)).run()
    }

    /**
     * Kind 3 announcer: second is the record store, third the list of route names whose services
     * onServicesAdded ignores and flushPending strips, fourth the lock guarding that list, and
     * fifth the last device.h value seen, starting null.
     */
    constructor(client: com.amazon.whisperlink.internal.b_2) : this(3) {
        this.second = RecordStore(16)
        this.third = ArrayList<Any?>()
        this.fourth = Any()
        this.fifth = null
        this.first = client
    }

    /**
     * Kind 4: the DeviceChecker is built with the same LocalChecker the verifier keeps, so both
     * checkers share it; started begins false, so startExplorers launches the checkers and
     * verifyDevices throws until it has. fifth is a new kind-3 announcer wrapping the same client.
     */
    constructor(registrar: Registrar, client: com.amazon.whisperlink.internal.b_2) : this(4) {
        this.first = registrar
        this.second = registrar.deviceStore
        val verifier = ConnectivityVerifier()
        verifier.localChecker = LocalChecker(this)
        val deviceChecker = DeviceChecker(this, verifier.localChecker as LocalChecker)
        val localChecker = verifier.localChecker as LocalChecker
        verifier.deviceChecker = deviceChecker
        verifier.localChecker = localChecker
        verifier.started = false
        this.third = verifier
        this.fourth = Helpers.newLock()
        this.fifth = TaggedHolder(client)
    }

    /**
     * Kind 27 response whose body is the given file stream; fourth holds extra headers that
     * putEntry adds and sendResponse2 writes.
     */
    constructor(status: Status, mimeType: String?, data: FileInputStream?) : this(27) {
        this.fourth = HashMap<String?, String?>()
        this.first = status
        this.second = mimeType
        this.third = data
    }

    /**
     * Text is encoded to UTF-8 bytes behind an in-memory stream, so available() in sendResponse2
     * yields the whole body length; a null text leaves third null and the response is sent with
     * Content-Length 0 unless that header was set.
     */
    constructor(status: Status, mimeType: String?, text: String?) : this(27) {
        this.fourth = HashMap<String?, String?>()
        this.first = status
        this.second = mimeType
        try {
            this.third = if (text != null) ByteArrayInputStream(text.toByteArray(charset("UTF-8"))) else null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    private fun noOp() {}

    /**
     * Starts the connectivity verifier at most once, hands the current local device to the
     * announcer, then attaches every registered explorer; an explorer that throws while attaching
     * is logged, then stopped and removed from the platform map.
     */
    fun startExplorers() {
        AppUtils.debug("DiscoveryManager", "starting explorers", null)
        val verifier = this.third as ConnectivityVerifier
        if (verifier.started) {
            AppUtils.warn("ConnectivityVerifier", "Already started, don't start again", null)
        } else {
            val localChecker = verifier.localChecker as LocalChecker
            // Each checker is locked and its state machine set under the state machine's own lock
            // before its thread is created and started, so the new state is in place when the
            // thread begins.
            synchronized(localChecker) {
                val stateMachine = localChecker.stateMachine
                synchronized(stateMachine) {
                    stateMachine.setState(1, false)
                }
                val thread = LocalCheckThread(localChecker, localChecker.owner, localChecker.stateMachine)
                localChecker.thread = thread
                thread.start()
            }
            val deviceChecker = verifier.deviceChecker as DeviceChecker
            synchronized(deviceChecker) {
                val stateMachine = deviceChecker.stateMachine
                synchronized(stateMachine) {
                    stateMachine.setState(6, false)
                }
                val thread = DeviceCheckThread(deviceChecker, deviceChecker.queue, deviceChecker.stateMachine, deviceChecker.owner)
                deviceChecker.thread = thread
                thread.start()
            }
            // Set only after both threads started, so a second call takes the warning branch
            // instead of starting duplicate threads.
            verifier.started = true
        }
        // Stores device.h in the announcer so reAnnounceRecords can later detect a change, and
        // clears the ignored route names under the announcer lock so services from every route are
        // accepted again.
        val announcer = this.fifth as TaggedHolder
        val device = AppUtils.getLocalDevice()
        val client = announcer.first as com.amazon.whisperlink.internal.b_2
        synchronized(client.e) {
            client.h = device
        }
        announcer.fifth = device.h
        synchronized(announcer.fourth!!) {
            (announcer.third as ArrayList<*>).clear()
        }
        val list = arrayListOf<Explorer>()
        AppUtils.debug("DiscoveryManager", "update=" + (this.first as Registrar).explorerStatus.current(), null)
        // Each explorer is attached with this holder and the Registrar; a failure does not stop
        // the loop, it only records the explorer for removal.
        for (explorer in explorers()) {
            try {
                explorer.attach(this, this.first as Registrar)
            } catch (e: Exception) {
                AppUtils.error("DiscoveryManager", "Failed to start explorer " + explorer.getLabel(), e)
                list.add(explorer)
            }
        }
        // Failed explorers are removed only after the loop, because explorers() iterates the
        // values of this same map.
        val core = PlatformCore.getInstance()
        for (explorer in list) {
            val id = explorer.getLabel()
            (core.explorers.remove(id) as Explorer).stop()
        }
    }

    /**
     * Lazily computes the splash path from first, the separator and "video_splash", creates the
     * directory if it does not exist, and caches the path in fourth so later calls skip the
     * filesystem.
     */
    fun getVideoSplashDir(): String {
        if (this.fourth as String? == null) {
            this.fourth = Helpers.join(StringBuilder().append(this.first as String?), File.separator, "video_splash")
            val file = File(this.fourth as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return this.fourth as String
    }

    /**
     * Returns the reward, splash, brand and default directories in that order, each with its limit
     * from CacheLimits; the brand path is computed inline and cached in third. listFiles gives
     * null for a path that is not a readable directory, and trimCache skips such entries.
     */
    fun getCacheDirs(): ArrayList<CacheDir> {
        val list = arrayListOf<CacheDir>()
        val rewardDir = getRewardDir()
        val rewardFiles = File(rewardDir).listFiles()
        list.add(CacheDir(rewardFiles, CacheLimits.rewardFull))
        val splashDir = getVideoSplashDir()
        val splashFiles = File(splashDir).listFiles()
        list.add(CacheDir(splashFiles, CacheLimits.splash))
        if (this.third as String? == null) {
            this.third = Helpers.join(StringBuilder().append(this.first as String?), File.separator, "video_brand")
            val file = File(this.third as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        val brandFiles = File(this.third as String).listFiles()
        list.add(CacheDir(brandFiles, CacheLimits.brand))
        val defaultDir = getDefaultDir()
        val defaultFiles = File(defaultDir).listFiles()
        list.add(CacheDir(defaultFiles, CacheLimits.defaultVideo))
        return list
    }

    /**
     * Only services whose trimmed d equals the literal model string are checked; the request goes
     * to service.f with the value 30000, StandbyCheck handles the reply, and SimpleCallback(6) is
     * chained behind it through ChainedCallback.
     */
    fun checkSamsungTv(service: com.samsung.multiscreen.b_2, standby: Boolean?) {
        if (service.d.trim() != "Samsung SmartTV") return
        val check = StandbyCheck(this, service, standby, 1)
        val fallback = SimpleCallback(6)
        val handler = ChainedCallback(check, 7, fallback)
        Requests.get(service.f, 30000, handler)
    }

    /**
     * Throws if startExplorers has not started the verifier; for a null or empty list it only
     * logs. Otherwise it replaces the device checker's target ids, drops results whose isDone() is
     * true, and clears the local checker's pending entries, each under that checker's own lock.
     */
    fun verifyDevices(list: ArrayList<Device>?) {
        val verifier = this.third as ConnectivityVerifier
        if (!verifier.started) {
            throw IllegalStateException("Can't check devices before validator is started")
        } else if (!list.isNullOrEmpty()) {
            val deviceChecker = verifier.deviceChecker as DeviceChecker
            synchronized(deviceChecker) {
                val ids = DeviceChecker.toDeviceIds(list)
                deviceChecker.devices.clear()
                deviceChecker.devices.addAll(ids)
            }
            val checker = verifier.deviceChecker as DeviceChecker
            synchronized(checker) {
                val iterator = checker.results.entries.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next().value as CheckResult).isDone()) {
                        iterator.remove()
                    }
                }
            }
            val localChecker = verifier.localChecker as LocalChecker
            synchronized(localChecker) {
                localChecker.pending.clear()
            }
        } else {
            AppUtils.info("ConnectivityVerifier", "No devices to verifiy, return", null)
        }
    }

    /**
     * Returns Ew.c without a request when js_last_update is more recent than the interval read
     * from I7_2.d; otherwise it sends buildRequestJson through the loader in fourth and chains
     * Nc(this, 0) on he.g. Example: with an interval of 3600000 and a last update 1000 ms ago,
     * 1000 < 3600000 so Ew.c is returned; a missing timestamp reads as 0, so the request is sent.
     */
    fun fetchConfig(): PendingResult {
        // The preferences are created lazily under the lock object in first, so concurrent callers
        // open them only once.
        synchronized(this.first!!) {
            if (this.third as SharedPreferences? == null) {
                this.third = (this.second as Context).getSharedPreferences("google_ads_flags_meta", 0)
            }
        }
        val preferences = this.third as SharedPreferences?
        val lastUpdate = preferences?.getLong("js_last_update", 0L) ?: 0L
        zzv.zzC()
        if (System.currentTimeMillis() - lastUpdate < (I7_2.d.n() as Long)) return Ew.c
        val context = this.second as Context
        val versionInfo = this.fifth as VersionInfoParcel
        return `is`.h0((this.fourth as Da).a(buildRequestJson(context, versionInfo)), Nc(this, 0), he.g)
    }

    /**
     * Reads the IntArray in first; an index outside it throws ArrayIndexOutOfBoundsException.
     */
    fun getIntAt(index: Int): Int {
        return (this.first as IntArray)[index]
    }

    /**
     * Reads the eG array in second; an index outside it throws ArrayIndexOutOfBoundsException.
     */
    fun getPrimitiveAt(index: Int): eG {
        return (this.second as Array<eG>)[index]
    }

    /**
     * Adds one key's primitive to the kind-19 builder: checks state and status, derives the output
     * prefix, then files the new Sy under that prefix in second, appends it to third and, when
     * primary is true, stores it as the single primary in fourth. Throws IllegalStateException
     * once second is null, which its message ties to build.
     */
    @Throws(GeneralSecurityException::class)
    fun addEntry(fullPrimitive: Any?, key: oA, primary: Boolean) {
        if (this.second as HashMap<*, *>? == null) {
            throw IllegalStateException("addEntry cannot be called after build")
        }
        fullPrimitive ?: throw NullPointerException("`fullPrimitive` must not be null")
        // Only keys whose G() is 3 are accepted; the exception message calls that status enabled.
        if (key.G() != 3) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        // The prefix is chosen by the ordinal of B(): ordinals 2 and 4 derive it the same way from
        // y(), ordinal 1 uses Iy.b, ordinal 3 uses the constant `is`.d, and any other ordinal is
        // rejected.
        val prefix = when (key.B().ordinal) {
            1 -> Iy.b(key.y()).b()
            2 -> Iy.a(key.y()).b()
            3 -> `is`.d
            4 -> Iy.a(key.y()).b()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val wa = WA.a(prefix)
        val status = key.G()
        val outputPrefixType = key.B()
        val keyId = key.y()
        val typeUrl = key.z().C()
        val sy = Sy(fullPrimitive, wa, status, outputPrefixType, keyId, typeUrl)
        val entries = this.second as HashMap<Any?, Any?>
        val all = this.third as ArrayList<Any?>
        val list = ArrayList<Sy>()
        list.add(sy)
        // Stored lists are unmodifiable, so a duplicate prefix gets a new merged list instead of
        // an append. Example: a second key with the same prefix turns [A] into [A, B], keeping
        // insertion order.
        val previous = entries.put(wa, Collections.unmodifiableList(list)) as List<Sy>?
        if (previous != null) {
            val merged = ArrayList<Sy>()
            merged.addAll(previous)
            merged.add(sy)
            entries[wa] = Collections.unmodifiableList(merged)
        }
        all.add(sy)
        // A second primary throws IllegalStateException, but only after that entry was already
        // added to second and third.
        if (primary) {
            if (this.fourth as Sy? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            this.fourth = sy
        }
    }

    /**
     * Reads the file in fourth once and caches its bytes in fifth; each call returns a copy, so
     * callers cannot change the cache. A failed read leaves fifth null, so the next call tries the
     * file again, and null is returned meanwhile.
     */
    fun getCacheFile(): ByteArray? {
        var cached = this.fifth as ByteArray?
        if (cached == null) {
            val file = this.fourth as File
            cached = file.readBytesSafe()
            this.fifth = cached
        }
        cached = this.fifth as ByteArray?
        if (cached == null) return null
        val size = cached.size
        return Arrays.copyOf(cached, size)
    }

    /**
     * The stream is closed on every path; an IOException yields null, and any other throwable is
     * rethrown after closing.
     */
    private fun File.readBytesSafe(): ByteArray? {
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(this)
            val bytes = fis.readBytes()
            IOUtils.closeQuietly(fis)
            bytes
        } catch (e: IOException) {
            IOUtils.closeQuietly(fis)
            null
        } catch (e: Throwable) {
            IOUtils.closeQuietly(fis)
            throw e
        }
    }

    /**
     * Synchronized so two trims never delete at the same time. For each directory whose file count
     * has reached its limit, the files are sorted with FileComparator(7) and every file from index
     * limit − 2 onward is deleted unless its path is in use. Example: limit 10 with 12 files gives
     * start 8, so sorted files 8 to 11 are candidates and at most 8 remain.
     */
    @Synchronized
    fun trimCache() {
        var set: Set<String>? = null
        for (dir in getCacheDirs()) {
            val files = dir.files
            if (files != null && files.size >= dir.limit) {
                // The in-use path set is built at most once per call, and only if some directory
                // needs trimming.
                if (set == null) {
                    set = collectCachedPaths()
                }
                // Clamped at zero, so a limit of 0 or 1 makes every unused file a candidate.
                var start = dir.limit - 2
                if (start < 0) start = 0
                val current = dir.files
                if (start < 0 || current == null) continue
                // Errors while sorting or deleting are swallowed, so a failure in one directory
                // does not stop the others.
                try {
                    if (current.size > start) {
                        val list = current.toList().toMutableList()
                        Collections.sort(list, FileComparator(7))
                        for (i in start until list.size) {
                            if (!set.contains(list[i].absolutePath)) {
                                list[i].delete()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Meaningful for the kind-26 holder from inflate, whose first is the inflated root layout.
     */
    override fun getRoot(): View {
        return this.first as ConstraintLayout
    }

    /**
     * Builds the result list for position l: first image entries, decoded from Base64 strings in
     * fifth and placed with fields of their U1_2 region, then text entries from the TreeMap,
     * cleaned of markup spans and extra whitespace and given their region's fields before
     * value.a() builds each one.
     */
    override fun e(l: Long): ArrayList<Any?> {
        val source = this.first as S1_2
        val images = ArrayList<Any?>()
        source.h(l, source.h, images)
        val map = TreeMap<Any?, Any?>()
        source.j(l, false, source.h, map)
        val regions = this.fourth as HashMap<Any?, Any?>
        source.i(l, this.third as Map<Any?, Any?>, regions, source.h, map)
        val result = ArrayList<Any?>()
        val size = images.size
        for (index in 0 until size) {
            val pair = images[index] as Pair<*, *>
            val imageId = pair.second
            // An image whose id has no string in fifth is skipped without error.
            val encoded = (this.fifth as HashMap<*, *>)[imageId] as String?
            if (encoded != null) {
                val bytes = Base64.decode(encoded, 0)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val region = regions[pair.first] as U1_2
                result.add(bh(null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE, -3.4028235E38f, region.f, region.g, region.j, 0.0f))
            }
        }
        for (entry in map.entries) {
            val region = regions[entry.key] as U1_2
            val value = entry.value as Dg
            val builder = value.a as SpannableStringBuilder
            // Text covered by each Q1_2 span is deleted before whitespace is normalized.
            for (span in builder.getSpans(0, builder.length, Q1_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var index = 0
            // Example through the passes below: "  a   b \n c\n" becomes " a b \n c\n" after
            // collapsing, "a b \n c\n" once the leading space goes, "a b \nc\n" after the
            // post-newline pass, "a b\nc\n" after the pre-newline pass, and "a b\nc" once the
            // trailing newline is dropped.
            while (index < builder.length) {
                val next = index + 1
                if (builder[index] == ' ') {
                    var end = next
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val extra = end - next
                    // extra counts the spaces after the first one in the run; deleting that many
                    // from index leaves exactly one space.
                    if (extra > 0) {
                        builder.delete(index, extra + index)
                    }
                }
                // Advancing by one after a deletion is enough because the character after the kept
                // space is never a space.
                index = next
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Drop spaces right after line breaks.
            index = 0
            // Because runs were already collapsed, at most one space can follow a newline, so one
            // deletion per newline suffices; the loop stops one short of the end because it looks
            // one character ahead.
            while (index < builder.length - 1) {
                val next = index + 1
                if (builder[index] == '\n' && builder[next] == ' ') {
                    builder.delete(next, index + 2)
                }
                index = next
            }
            // Only one trailing space can remain after the earlier passes, so a single deletion
            // clears it.
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Drop spaces right before line breaks.
            index = 0
            while (index < builder.length - 1) {
                val next = index + 1
                if (builder[index] == ' ' && builder[next] == '\n') {
                    builder.delete(index, next)
                }
                index = next
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // The region's fields are copied onto value before value.a() produces the entry added
            // to the result.
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.n = region.j
            result.add(value.a())
        }
        return result
    }

    /**
     * Adds or replaces a header for kind 27. sendResponse2 writes every entry and skips its own
     * Date line only when the exact key "Date" is present, and skips its Connection or
     * Content-Length line when a matching key exists, compared ignoring case.
     */
    fun putEntry(s1: String?, s2: String?) {
        val map = this.fourth as HashMap<String?, String?>
        map.put(s1, s2)
    }

    /**
     * On first access invokes the factory, store and extras producers, in that order, asks a
     * ViewModelProvider for the class in first, and caches the model in fifth; later reads return
     * the cached model without invoking the producers again.
     */
    override val value: Any? get() {
        var model = this.fifth as ViewModel?
        if (model == null) {
            val factory = (this.third as () -> Any?).invoke() as ViewModelProvider.Factory
            val store = (this.second as () -> Any?).invoke() as ViewModelStore
            val provider = ViewModelProvider(store, factory, (this.fourth as () -> Any?).invoke() as CreationExtras)
            val modelClass = (this.first as kotlin.reflect.KClass<*>).java as Class<ViewModel>
            model = provider.get(modelClass)
            this.fifth = model
        }
        return model
    }

    /**
     * Registers a device reported by an explorer and returns whether the registry changed; the
     * local device is rejected with false. A known device with the same j may be replaced, and its
     * services are then replayed onto the new device.
     */
    fun onDeviceFound(explorer: Explorer, device: Device): Boolean {
        var z = false
        if (AppUtils.isLocalDevice(device)) {
            AppUtils.error("DiscoveryManager", "Local device re-discovered again! This should not happen", null)
            return false
        }
        val registry = this.second as DeviceRegistry
        // A snapshot of all known devices is taken under the registry lock, so the duplicate
        // search below runs without holding it.
        val list = synchronized(registry) {
            val known = registry.entries as HashMap<String, DeviceEntry>
            val devices = ArrayList<Device>(known.size)
            for (entry in known.entries) {
                val found = registry.getDeviceFromEntry(entry)
                if (found != null) {
                    devices.add(found)
                }
            }
            devices
        }
        val cdsId = device.j
        var duplicate: Device? = null
        // A duplicate is a known device whose j is non-empty and equal to this device's j ignoring
        // case; the first match in the snapshot wins, and an empty j never matches.
        if (!AppUtils.isEmpty(cdsId) && list.size != 0) {
            for (candidate in list) {
                val otherId = candidate.j
                if (!AppUtils.isEmpty(otherId) && cdsId.equals(otherId, true)) {
                    AppUtils.debug("WPDeviceUtil", "Found CdsId in list:" + AppUtils.describe(candidate), null)
                    duplicate = candidate
                    break
                }
            }
        }
        val transferred: List<*>?
        if (duplicate != null) {
            // Only a duplicate whose d is 5 triggers a transfer: the services listed under the new
            // device's uuid c are read first, then onDeviceLost detaches the duplicate from this
            // explorer.
            if (duplicate.d == 5) {
                AppUtils.info("DiscoveryManager", "Found duplicate WhisperCast device - removing and transferring services", null)
                transferred = (this.second as DeviceRegistry).getServiceList(device.c)
                onDeviceLost(explorer, duplicate)
            } else {
                AppUtils.debug("DiscoveryManager", "Found CDS Duplicate that is not a WhisperCastDisplay! New Device=" + AppUtils.describe(device) + " duplicate=" + AppUtils.describe(duplicate), null)
                transferred = null
            }
        } else {
            transferred = null
        }
        val registry2 = this.second as DeviceRegistry
        val updated = synchronized(registry2) {
            val uuid = device.c
            val devices = registry2.entries as HashMap<String, DeviceEntry>
            var entry = devices[uuid]
            if (entry == null) {
                entry = DeviceEntry(null, device)
                devices[uuid] = entry
                z = true
            }
            // `or` is not short-circuit, so updateExplorer runs even for a freshly created entry;
            // updated is true when the entry is new or updateExplorer reports a change.
            z or entry.updateExplorer(explorer, device)
        }
        AppUtils.info("DiscoveryManager", "deviceFound(): uuid=" + AppUtils.describe(device) + " explorer=" + explorer.getLabel() + " updated=" + updated, null)
        // Transferred services are replayed through onServiceAdded only when the registry changed,
        // so each one goes through the same access check as a new service.
        if (updated && transferred != null) {
            for (description in transferred as List<Description>) {
                AppUtils.debug("DiscoveryManager", "service transferred: device=" + AppUtils.describe(device) + ", service=" + description.b, null)
                onServiceAdded(explorer, description, device)
            }
        }
        return updated
    }

    /**
     * Reads the device's service list before disabling the explorer on its entry; removal
     * callbacks fire for each listed service only when disableExplorer reports a change, and an
     * unknown uuid changes nothing.
     */
    fun onDeviceLost(explorer: Explorer, device: Device) {
        val list = (this.second as DeviceRegistry).getServiceList(device.c)
        val registry = this.second as DeviceRegistry
        val updated = synchronized(registry) {
            val uuid = device.c
            val devices = registry.entries as HashMap<String, DeviceEntry>
            if (devices.containsKey(uuid)) {
                devices[uuid]!!.disableExplorer(explorer)
            } else {
                false
            }
        }
        AppUtils.debug("DiscoveryManager", "deviceLost(): uuid=" + AppUtils.describe(device) + " explorer=" + explorer.getLabel() + " updated=" + updated, null)
        if (updated && list != null) {
            for (description in list as List<Description>) {
                (this.first as Registrar).invokeServiceRemovedCallback(explorer, description, device)
            }
        }
    }

    /**
     * Under the announcer lock, services from an explorer whose route name is in the ignored list
     * are dropped; otherwise they go into the record store, and only a non-empty change list is
     * sent to the client through H.
     */
    fun onServicesAdded(explorer: Explorer, services: DeviceServices) {
        val list0 = arrayListOf<DeviceServices>()
        list0.add(services)
        synchronized(this.fourth!!) {
            if (!(this.third as ArrayList<*>).contains(explorer.getRouteName())) {
                val changes = (this.second as RecordStore).addServices(explorer, list0)
                if (!changes.isEmpty()) {
                    (this.first as com.amazon.whisperlink.internal.b_2).H(changes)
                }
            }
        }
    }

    /**
     * For every record, removes each ignored route name from record.device.g and collects a
     * RouteChange for records that lost at least one route. Example: with ignored list [r1] and a
     * record whose g holds r1 and r2, r1 is removed and one change listing r1 is sent. The ignored
     * list itself is left as is.
     */
    fun flushPending() {
        if (!(this.third as ArrayList<*>).isEmpty()) {
            val store = this.second as RecordStore
            val transports = this.third as ArrayList<String>
            val list = arrayListOf<RouteChange>()
            synchronized(store.outerLock) {
                synchronized(store.innerLock) {
                    for (value in (store.records as HashMap<*, *>).values) {
                        val record = value as ServiceRecord
                        val change = RouteChange()
                        for (transport in transports) {
                            // A route is added to the change only when remove finds it, so routes
                            // the record never had produce no change.
                            if (record.device.g.remove(transport) != null) {
                                RouteChange.addRoute(change, transport)
                            }
                        }
                        if (change.routes != null) {
                            change.record = RecordStore.recordOf(record)
                            list.add(change)
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                (this.first as com.amazon.whisperlink.internal.b_2).H(list)
            }
        }
    }

    /**
     * Scans the StandbyDevice list in first for an id equal after trimming both sides, and
     * converts the first match through b_2.b from a JSON object with id, uri and name. Returns
     * null when nothing matches, or when an exception is thrown and logged.
     */
    fun findDeviceById(s1: String): com.samsung.multiscreen.b_2? {
        var index = 0
        try {
            while (index < (this.first as ArrayList<StandbyDevice>).size) {
                val device = (this.first as ArrayList<StandbyDevice>)[index]
                if (device.id.trim() == s1.trim()) {
                    val obj = JSONObject()
                    obj.put("id", device.id)
                    obj.put("uri", device.uri)
                    obj.put("name", device.name)
                    return com.samsung.multiscreen.b_2.b(obj)
                }
                index++
            }
        } catch (exception: Exception) {
            Log.e("StndbyDLHndlr", "get(Duid): Error: " + exception.message)
        }
        return null
    }

    /**
     * Runs once the kind-16 client connects: sends one request built from the two package names
     * and puts the outcome into the queue in fourth, then disconnects and stops the handler
     * thread.
     */
    override fun onConnected(bundle: Bundle?) {
        val linkedBlockingQueue = this.fourth as LinkedBlockingQueue<Any?>
        val handlerThread = this.fifth as HandlerThread
        var service: c5_2? = null
        try {
            // IllegalStateException and DeadObjectException while getting the service are
            // swallowed, leaving service null.
            service = (this.first as Rt).service as St?
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        if (service != null) {
            try {
                try {
                    // The request carries the package name and caller package given to the
                    // constructor.
                    val request = zzfoq(this.second as String?, this.third as String?)
                    val parcel = service.x()
                    e5_2.c(parcel, request)
                    val reply = service.n1(parcel, 1)
                    val response = e5_2.a(reply, zzfos.CREATOR) as zzfos
                    reply.recycle()
                    // Success puts the response's zza() value into the queue; any throwable during
                    // the call puts the failure marker instead, and an interrupt while putting
                    // that marker is ignored.
                    linkedBlockingQueue.put(response.zza())
                } catch (throwable: Throwable) {
                    try {
                        linkedBlockingQueue.put(buildFailureResponse())
                    } catch (e: InterruptedException) {
                    }
                }
            } finally {
                // Disconnecting through zzc and quitting the handler thread happen whether the
                // call succeeded or threw.
                zzc()
                handlerThread.quit()
            }
        }
    }

    /**
     * Both failure and suspension put the same marker from buildFailureResponse into the queue.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        try {
            (this.fourth as LinkedBlockingQueue<Any?>).put(buildFailureResponse())
        } catch (e: InterruptedException) {
        }
    }

    override fun onConnectionSuspended(i1: Int) {
        try {
            (this.fourth as LinkedBlockingQueue<Any?>).put(buildFailureResponse())
        } catch (e: InterruptedException) {
        }
    }

    /**
     * True when some StandbyDevice in first has an id equal after trimming and a trimmed ip equal
     * to the string in the first slot of the holder in second; comparisons are case-sensitive.
     */
    fun containsDevice(s1: String): Boolean {
        var index = 0
        while (index < (this.first as ArrayList<StandbyDevice>).size) {
            if ((this.first as ArrayList<StandbyDevice>)[index].id.trim() == s1.trim() &&
                ((this.second as TaggedHolder).first as String) == (this.first as ArrayList<StandbyDevice>)[index].ip.trim()
            ) {
                return true
            }
            index++
        }
        return false
    }

    /**
     * Lazily computes the default path from first, the separator and "video_default", creates the
     * directory if missing, and caches the path in fifth.
     */
    fun getDefaultDir(): String {
        if (this.fifth as String? == null) {
            this.fifth = Helpers.join(StringBuilder().append(this.first as String?), File.separator, "video_default")
            val file = File(this.fifth as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return this.fifth as String
    }

    /**
     * Only kind 23 has a custom form; every other kind uses the default Object representation.
     * fourth is read as a list of lists of byte arrays, and each array is printed Base64-encoded
     * inside quotes, one bracketed group per inner list.
     */
    override fun toString(): String {
        if (23 != this.kind) {
            return super.toString()
        }
        val builder = StringBuilder()
        builder.append("FontRequest {mProviderAuthority: " + this.first + ", mProviderPackage: " + this.second + ", mQuery: " + this.third + ", mCertificates:")
        var index = 0
        while (index < (this.fourth as List<*>).size) {
            builder.append(" [")
            val list = (this.fourth as List<*>)[index] as List<*>
            for (i2 in list.indices) {
                builder.append(" \"")
                builder.append(Base64.encodeToString(list[i2] as ByteArray, 0))
                builder.append("\"")
            }
            builder.append(" ]")
            index++
        }
        builder.append("}")
        // This text is appended right after the closing brace, with no separator between them.
        builder.append("mCertificatesArray: 0")
        return builder.toString()
    }

    /**
     * Lazily computes the reward path from first, the separator and "video_reward_full", creates
     * the directory if missing, and caches the path in second.
     */
    fun getRewardDir(): String {
        if (this.second as String? == null) {
            this.second = Helpers.join(StringBuilder().append(this.first as String?), File.separator, "video_reward_full")
            val file = File(this.second as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return this.second as String
    }

    /**
     * Re-sends every discovery record when device.h differs from the value the announcer last
     * stored, after resetting the explorer labeled "tcomm"; then refreshes each explorer whether
     * or not anything changed.
     */
    fun reAnnounceRecords() {
        val update = (this.first as Registrar).explorerStatus.current()
        val message = "reAnnounceDiscoveryRecords() update=" + update
        var tcomm: Explorer? = null
        AppUtils.debug("DiscoveryManager", message, null)
        val announcer = this.fifth as TaggedHolder
        val previousName = announcer.fifth as String?
        val device = AppUtils.getLocalDevice()
        val currentName = device.h
        announcer.fifth = currentName
        // safeEquals receives a previous value that is null before the first startExplorers, so
        // the first call after construction compares null with the current value.
        if (!AppUtils.safeEquals(previousName, currentName)) {
            for (candidate in PlatformCore.getInstance().explorers.values as Collection<Explorer>) {
                if ("tcomm" == candidate.getLabel()) {
                    tcomm = candidate
                    break
                }
            }
            if (tcomm != null) {
                tcomm.reset()
            }
            // Locks announcer.fourth, then client.e, before giving the client the new device and
            // sending all records; an empty record list sends nothing.
            synchronized(announcer.fourth!!) {
                val client = announcer.first as com.amazon.whisperlink.internal.b_2
                synchronized(client.e) {
                    client.h = device
                }
                val records = (announcer.second as RecordStore).collectAll()
                if (!records.isEmpty()) {
                    (announcer.first as com.amazon.whisperlink.internal.b_2).H(records)
                }
            }
        }

        // Each explorer is refreshed; a failure is logged with the current explorer ids and does
        // not stop the remaining ones.
        for (explorer in explorers()) {
            try {
                explorer.refresh()
            } catch (e: Exception) {
                val text = "Explorer ${explorer.getLabel()} failed adding discovery record for ${(update.explorerIds as HashSet<*>)}"
                AppUtils.error("DiscoveryManager", text, e)
            }
        }
    }

    /**
     * Builds a transport event from event and schedules it; a null transport name or transformer
     * throws NullPointerException before anything is built, while a null encoding is passed on as
     * is.
     */
    fun sendRequest(event: Event, callback: ScheduleCallback) {
        val context = this.first as TransportContext
        val transportName = this.second as String?
            ?: throw NullPointerException("Null transportName")
        val transformer = this.fourth as Transformer?
            ?: throw NullPointerException("Null transformer")
        val encoding = this.third as Encoding?
        val runtime = this.fifth as TransportRuntime
        // The event's priority is copied onto the context the scheduled task receives.
        val prioritized = context.withPriority(event.priority)
        val builder = EventBuilder()
        builder.autoMetadata = HashMap()
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        // The payload is run through the transformer and must come back as a ByteArray, or the
        // cast throws.
        builder.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productData = event.productData
        if (productData != null) {
            builder.productId = productData.productId
        }
        val transportEvent = builder.build()
        val scheduler = runtime.scheduler as DefaultScheduler
        // The task runs on the scheduler's executor, so this method returns before the event is
        // handled.
        scheduler.executor.execute(ScheduleTask(scheduler, prioritized, callback, transportEvent, 0))
    }

    /**
     * Writes a complete HTTP/1.1 response: the status line, Content-Type when set, Date, the
     * custom headers, Connection and Content-Length when not supplied, a blank line, then the body
     * unless fifth is HEAD. Date uses a US-locale GMT format.
     */
    fun sendResponse2(stream: OutputStream) {
        val gmtFrmt: DateFormat = SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        gmtFrmt.setTimeZone(TimeZone.getTimeZone("GMT"))
        val status = this.first as Status?
        try {
            if (status == null) {
                // A null status raises an Error, which the IOException handler does not catch, so
                // it propagates to the caller.
                throw Error("sendResponse(): Status can't be null.")
            }
            val print = PrintWriter(stream)
            val statusLine = status.description
            print.print("HTTP/1.1 $statusLine \r\n")
            val contentType = this.second as String?
            if (contentType != null) {
                print.print("Content-Type: $contentType\r\n")
            }
            // Date is added only when the header map lacks the exact key "Date"; custom headers
            // are then written in the map's iteration order.
            val header = this.fourth as HashMap<String?, String?>?
            if (header == null || header["Date"] == null) {
                print.print("Date: " + gmtFrmt.format(Date()) + "\r\n")
            }
            if (header != null) {
                for (key in header.keys) {
                    print.print("$key: ${header[key]}\r\n")
                }
            }
            // Connection: keep-alive is written only when no header key equals "connection"
            // ignoring case.
            val iterator = header!!.keys.iterator()
            var pending = false
            while (iterator.hasNext()) {
                pending = pending or iterator.next().equals("connection", ignoreCase = true)
            }
            if (!pending) {
                print.print("Connection: keep-alive\r\n")
            }
            val method = Method.HEAD
            // Content-Length comes from data.available() unless a content-length header exists;
            // with no data it is 0.
            val data = this.third as InputStream?
            var available = data?.available() ?: 0
            val iterator2 = header.keys.iterator()
            var pending2 = false
            while (iterator2.hasNext()) {
                pending2 = pending2 or iterator2.next().equals("content-length", ignoreCase = true)
            }
            if (!pending2) {
                print.print("Content-Length: ${available}\r\n")
            }
            print.print("\r\n")
            print.flush()
            // The body is copied in chunks of at most 262144 bytes until the counted length is
            // sent or read returns 0 or less. Example: 600000 available bytes are read as 262144,
            // 262144 and 75712.
            if (this.fifth as Method? != method && data != null) {
                val buff = ByteArray(262144)
                while (available > 0) {
                    val toRead = if (available > 262144) 262144 else available
                    val read = data.read(buff, 0, toRead)
                    if (read <= 0) break
                    stream.write(buff, 0, read)
                    available -= read
                }
            }
            // The data stream is closed after a successful write as well as when an IOException
            // occurs.
            stream.flush()
            IOUtils.closeQuietly(data)
        } catch (ignored: IOException) {
            IOUtils.closeQuietly(this.third as InputStream?)
        }
    }

    /**
     * Always stores the service in the registry, but fires the added callback only when the
     * service is accessible at the access level between the device and the local device; otherwise
     * the skip is logged.
     */
    fun onServiceAdded(explorer: Explorer, description: Description, device: Device) {
        (this.second as DeviceRegistry).addService(description, device)
        val registrar = this.first as Registrar
        if (AppUtils.isAccessible(description, AppUtils.accessLevel(device, AppUtils.getLocalDevice()))) {
            val explorerId = explorer.getLabel()
            val event = ServiceAddedEvent(device, description, explorerId, 0)
            val registrarDescription = Registrar.registrarDescription
            registrar.invokeCallbacks(event)
        } else {
            val name = AppUtils.describe(device)
            AppUtils.debug("RegistrarService", "Service :$description: from device :$name to be accessed from this device. Skipping serviceAdded callback", null)
        }
    }

    /**
     * Fires the removal callback only when removeService reports true for the device's uuid and
     * the service's b.
     */
    fun onServiceLost(explorer: Explorer, description: Description, device: Device) {
        AppUtils.debug("DiscoveryManager", "serviceLost: device=${device.c}, service=${description.b}, explorer=${explorer.getLabel()}", null)
        val uuid = device.c
        val serviceId = description.b
        if ((this.second as DeviceRegistry).removeService(uuid, serviceId)) {
            (this.first as Registrar).invokeServiceRemovedCallback(explorer, description, device)
        }
    }

    /**
     * Count of sorted values stored in second by the kind-8 constructor.
     */
    override fun zza(): Int {
        return (this.second as LongArray).size
    }

    override fun zzb() {}

    /**
     * No-op for kind 10; every other kind treats first as the Rt client and disconnects it only
     * while it is connected or connecting, so repeated calls are harmless.
     */
    override fun zzc() {
        when (this.kind) {
            10 -> {
                return
            }
            else -> {
                val client = this.first as Rt?
                if (client != null && (client.isConnected || client.isConnecting)) {
                    client.disconnect()
                }
                return
            }
        }
    }

    /**
     * Builds a component from the factory in fifth's e with second and third, stores gu(component,
     * 24) into the holder in fourth under that holder's lock, then passes component.o0() to the ke
     * in first.
     */
    override fun zza(view: View?) {
        val factory = (this.fifth as bp).e as ku
        val jl = Jl(Mj(0.toByte(), 12), null, 1)
        val lr = Lr(this.second as Br, this.third as wr, null)
        val component = (factory.c as Vj).a(lr, jl)
        val callback = gu(component, 24)
        val holder = this.fourth as ep
        synchronized(holder) {
            holder.c = callback
        }
        val pj = component.o0()
        (this.first as ke).zzc(pj)
    }

    override fun zzb(i1: Int): Long {
        return (this.second as LongArray)[i1]
    }

    /**
     * Success callback for the ad loaders, branching on kind. Each branch works under the loader
     * object in fifth as a lock: it sets a listener on the result, forwards the result to first,
     * then reports success either through the tracker in second or through the loader's queue.
     */
    override fun zzb(o: Any?) {
        when (this.kind) {
            // The branch whose failure path logs native ads; the loader's c executor also runs
            // Mh(this, 1) before success is reported.
            11 -> {
                val loader = this.fifth as oE
                val hh = o as Hh
                synchronized(loader) {
                    val b1 = hh.g.b
                    val listener = ((this.fifth as oE).f as Lr).d as qp
                    (b1.c as dj).c = listener
                    (this.first as gu).zzb(hh)
                    ((this.fifth as oE).c as ag).a().execute(Mh(this, 1))
                    val tracker = this.second as ws?
                    val f1 = this.third as ss
                    // With flag D7_2.c on and a tracker present, success goes to the tracker;
                    // otherwise f1 is filled and queued through zzm(). f1 is marked with j(true)
                    // on both paths.
                    if (D7_2.c.n() as Boolean && tracker != null) {
                        tracker.g(hh.a.b)
                        tracker.e(hh.f.b)
                        f1.j(true)
                        tracker.a(f1)
                        tracker.h()
                    } else {
                        val queue = (this.fifth as oE).g as xs
                        f1.c(hh.a.b)
                        f1.f(hh.f.b)
                        f1.j(true)
                        queue.b(f1.zzm())
                    }
                }
                return
            }
            // Clears the loader's j under its lock; the listener is copied to the result only
            // while flag a8 is on.
            12 -> {
                val hh = o as Hh
                synchronized(this.fifth as Rq) {
                    (this.fifth as Rq).j = null
                    if (zzbe.zzc().a(d7_2.a8) as Boolean) {
                        val b1 = hh.g.b
                        val listener = (this.fifth as Rq).d
                        (b1.c as dj).f = listener
                    }
                    (this.first as wp).zzb(hh)
                    val tracker = this.second as ws?
                    val f1 = this.third as ss
                    if (D7_2.c.n() as Boolean && tracker != null) {
                        tracker.g(hh.a.b)
                        tracker.e(hh.f.b)
                        f1.j(true)
                        tracker.a(f1)
                        tracker.h()
                    } else {
                        val queue = (this.fifth as Rq).h
                        f1.c(hh.a.b)
                        f1.f(hh.f.b)
                        f1.j(true)
                        queue.b(f1.zzm())
                    }
                }
                return
            }
            // Clears the loader's i; under flag b8 it copies two listeners onto the result and,
            // after forwarding, runs jr tasks 0 and 1 on the loader's executor.
            13 -> {
                val hh: Hh = o as Pj
                synchronized(this.fifth as kr) {
                    (this.fifth as kr).i = null
                    if (zzbe.zzc().a(d7_2.b8) as Boolean) {
                        val b1 = hh.g.b
                        val loader = this.fifth as kr
                        val target = b1.c as dj
                        target.c = loader.d
                        target.g = loader.e
                    }
                    (this.first as wp).zzb(hh)
                    if (zzbe.zzc().a(d7_2.b8) as Boolean) {
                        (this.fifth as kr).b.execute(jr(this, 0))
                        (this.fifth as kr).b.execute(jr(this, 1))
                    }
                    val tracker = this.second as ws?
                    val f1 = this.third as ss
                    if (D7_2.c.n() as Boolean && tracker != null) {
                        tracker.g(hh.a.b)
                        tracker.e(hh.f.b)
                        f1.j(true)
                        tracker.a(f1)
                        tracker.h()
                    } else {
                        val queue = (this.fifth as kr).g
                        f1.c(hh.a.b)
                        f1.f(hh.f.b)
                        f1.j(true)
                        queue.b(f1.zzm())
                    }
                }
                return
            }
            else -> {
                // Fallback branch, logged as rewarded ads on failure: besides forwarding, it runs
                // Cm(d, 12) on the loader's executor and also calls onAdMetadataChanged directly
                // on the caller's thread.
                val loader = this.fifth as rr
                val hh: Hh = o as Hl
                synchronized(loader) {
                    val b1 = hh.g.b
                    val listener = (this.fifth as rr).d
                    (b1.c as dj).g = listener
                    (this.first as wp).zzb(hh)
                    val current = this.fifth as rr
                    val executor = current.b
                    val metadataListener = current.d
                    executor.execute(Cm(metadataListener, 12))
                    (this.fifth as rr).d.onAdMetadataChanged()
                    val tracker = this.second as ws?
                    val f1 = this.third as ss
                    if (D7_2.c.n() as Boolean && tracker != null) {
                        tracker.g(hh.a.b)
                        tracker.e(hh.f.b)
                        f1.j(true)
                        tracker.a(f1)
                        tracker.h()
                    } else {
                        val queue = (this.fifth as rr).g
                        f1.c(hh.a.b)
                        f1.f(hh.f.b)
                        f1.j(true)
                        queue.b(f1.zzm())
                    }
                }
                return
            }
        }
    }

    /**
     * Failure callback mirroring zzb: each branch logs under flag G5, derives errorChecked with
     * Pr.G, notifies the relevant listener, records it with Mr.F, tells first through zza_5, then
     * reports failure through the tracker or the queue.
     */
    override fun zza(e: Throwable?) {
        when (this.kind) {
            // This branch runs outside any loader lock, unlike the other three.
            11 -> {
                if (zzbe.zzc().a(d7_2.G5) as Boolean) {
                    zze.zzb("Native ad failed to load", e)
                }
                val zf = this.fourth as Zf
                val errorChecked = Pr.G(e, (zf.m0.zzb() as Sh).l)
                (zf.i0.zzb() as yi).y0(errorChecked)
                val loader = this.fifth as oE
                (loader.c as ag).a().execute(Yn(this, 3, errorChecked))
                Mr.F(errorChecked.zza, "NativeAdLoader.onFailure", e)
                (this.first as gu).zza_5()
                val enabled = D7_2.c.n() as Boolean
                val ss1 = this.third as ss
                // The early return happens only when the flag is on and a tracker exists;
                // otherwise control falls through to the queue path, which also records
                // errorChecked on ss1 through h.
                if (enabled) {
                    val ws1 = this.second as ws?
                    if (ws1 != null) {
                        ws1.c(errorChecked)
                        ss1.e(e)
                        ss1.j(false)
                        ws1.a(ss1)
                        ws1.h()
                        return
                    }
                }
                ss1.h(errorChecked)
                ss1.e(e)
                ss1.j(false)
                val built = ss1.zzm()
                (loader.g as xs).b(built)
                return
            }
            // The extra value given to Pr.G comes from the ch1 read from fifth's e, and null is
            // passed when there is none.
            12 -> {
                if (zzbe.zzc().a(d7_2.G5) as Boolean) {
                    zze.zzb("App open ad failed to load", e)
                }
                val ch1 = (this.fifth as Rq).e.zzd() as ch?
                val errorChecked = if (ch1 == null) {
                    Pr.G(e, null)
                } else {
                    Pr.G(e, (ch1 as dg).zzb().l)
                }
                synchronized(this.fifth as Rq) {
                    val loader = this.fifth as Rq
                    loader.j = null
                    // With ch1 present, its listener gets the error and, under flag a8, a Yn task
                    // also runs; without it, the loader's listener d gets the error and zzh() is
                    // called on the object reached from fourth.
                    if (ch1 != null) {
                        ((ch1 as dg).B0.zzb() as yi).y0(errorChecked)
                        if (zzbe.zzc().a(d7_2.a8) as Boolean) {
                            (this.fifth as Rq).b.execute(Yn(this, 4, errorChecked))
                        }
                    } else {
                        loader.d.y0(errorChecked)
                        (this.fifth as Rq).b(this.fourth as Oq).a().zzb().f.zzh()
                    }
                    Mr.F(errorChecked.zza, "AppOpenAdLoader.onFailure", e)
                    (this.first as wp).zza_5()
                    val ws1 = this.second as ws?
                    if (D7_2.c.n() as Boolean && ws1 != null) {
                        ws1.c(errorChecked)
                        val ss1 = this.third as ss
                        ss1.e(e)
                        ss1.j(false)
                        ws1.a(ss1)
                        ws1.h()
                    } else {
                        val queue = (this.fifth as Rq).h
                        val ss1 = this.third as ss
                        ss1.h(errorChecked)
                        ss1.e(e)
                        ss1.j(false)
                        queue.b(ss1.zzm())
                    }
                }
                return
            }
            // Clears the loader's i and notifies fourth's listener; under flag b8 two ir tasks
            // carrying the error run on the loader's executor.
            13 -> {
                if (zzbe.zzc().a(d7_2.G5) as Boolean) {
                    zze.zzb("Interstitial ad failed to load", e)
                }
                val errorChecked = Pr.G(e, ((this.fourth as jg).C0.zzb() as Sh).l)
                synchronized(this.fifth as kr) {
                    (this.fifth as kr).i = null
                    ((this.fourth as jg).p0.zzb() as yi).y0(errorChecked)
                    if (zzbe.zzc().a(d7_2.b8) as Boolean) {
                        (this.fifth as kr).b.execute(ir(this, errorChecked, 0))
                        (this.fifth as kr).b.execute(ir(this, errorChecked, 1))
                    }
                    Mr.F(errorChecked.zza, "InterstitialAdLoader.onFailure", e)
                    (this.first as wp).zza_5()
                    val ws1 = this.second as ws?
                    if (D7_2.c.n() as Boolean && ws1 != null) {
                        ws1.c(errorChecked)
                        val ss1 = this.third as ss
                        ss1.e(e)
                        ss1.j(false)
                        ws1.a(ss1)
                        ws1.h()
                    } else {
                        val queue = (this.fifth as kr).g
                        val ss1 = this.third as ss
                        ss1.h(errorChecked)
                        ss1.e(e)
                        ss1.j(false)
                        queue.b(ss1.zzm())
                    }
                }
                return
            }
            else -> {
                // Like kind 12, but the Yn task always runs when kl exists, without a flag check.
                if (zzbe.zzc().a(d7_2.G5) as Boolean) {
                    zze.zzb("Rewarded ad failed to load", e)
                }
                val kl = (this.fifth as rr).e.zzd() as Kl?
                val errorChecked = if (kl == null) {
                    Pr.G(e, null)
                } else {
                    Pr.G(e, (kl as lg).zzb().l)
                }
                synchronized(this.fifth as rr) {
                    if (kl != null) {
                        ((kl as lg).B0.zzb() as yi).y0(errorChecked)
                        (this.fifth as rr).b.execute(Yn(this, 6, errorChecked))
                    } else {
                        (this.fifth as rr).d.y0(errorChecked)
                        (this.fifth as rr).b(this.fourth as pr).b().zzb().f.zzh()
                    }
                    Mr.F(errorChecked.zza, "RewardedAdLoader.onFailure", e)
                    (this.first as wp).zza_5()
                    val ws1 = this.second as ws?
                    if (D7_2.c.n() as Boolean && ws1 != null) {
                        ws1.c(errorChecked)
                        val ss1 = this.third as ss
                        ss1.e(e)
                        ss1.j(false)
                        ws1.a(ss1)
                        ws1.h()
                    } else {
                        val queue = (this.fifth as rr).g
                        val ss1 = this.third as ss
                        ss1.h(errorChecked)
                        ss1.e(e)
                        ss1.j(false)
                        queue.b(ss1.zzm())
                    }
                }
                return
            }
        }
    }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    companion object {

        var instance: TaggedHolder? = null

        /**
         * Resumes the named explorers, or all of them when list is null, and throws if any id is
         * unknown or its explorer threw; z is not read. Every id is attempted before throwing.
         */
        fun startSearch(list: List<String>?, z: Boolean) {
            val ids = list ?: collectExplorerIds()
            val set = HashSet<String>()

            for (id in ids) {
                val explorer = findExplorer(id)
                if (explorer != null) {
                    try {
                        explorer.resume()
                        continue
                    } catch (e: Throwable) {
                        AppUtils.debug(
                            "DiscoveryManager",
                            "Fail to search on explorer, explorer id=" + explorer.getLabel(),
                            null
                        )
                        // For an explorer that threw, its label is recorded, while an unknown id
                        // is recorded as given.
                        set.add(explorer.getLabel())
                        continue
                    }
                }
                set.add(id)
            }
            throwIfFailed(set, "Start search")
        }

        /**
         * Pauses the named explorers, or all of them when names is null; unknown ids and explorers
         * that throw are collected, and throwIfFailed raises once at the end.
         */
        fun stopSearch(names: ArrayList<String>?) {
            val ids = names ?: collectExplorerIds()
            val set = HashSet<String>()

            for (s in ids) {
                val explorer = findExplorer(s)
                if (explorer != null) {
                    try {
                        explorer.pause()
                        continue
                    } catch (e: Throwable) {
                        AppUtils.debug(
                            "DiscoveryManager",
                            "Failed to mark discoverable for explorer, explore id=$s",
                            e
                        )
                        set.add(s)
                        continue
                    }
                }

                set.add(s)
            }
            throwIfFailed(set, "Stop search")
        }

        /**
         * Example: failures {a, b} with "Start search" raise IllegalStateException "Start search
         * failed on explorers, explorers ids=[a, b]"; the order follows the HashSet.
         */
        fun throwIfFailed(failedIds: HashSet<String>, stateName: String) {
            if (failedIds.isNotEmpty()) {
                throw IllegalStateException("$stateName failed on explorers, explorers ids=$failedIds")
            }
        }

        /**
         * Builds the failure marker used by the kind-16 callbacks, with the fixed value 32768 set
         * through R3_2.J.
         */
        fun buildFailureResponse(): R3_2 {
            val builder = R3_2.Y()
            builder.d()
            R3_2.J(builder.c as R3_2, 32768L)
            return builder.b() as R3_2
        }

        /**
         * A JSONException stops filling, and the partly built object is still returned.
         * package_name is added only when flag I7_2.b is on; js, mf and dynamite_version vary with
         * the arguments, and the other values are fixed literals.
         */
        fun buildRequestJson(context: Context, parcel: VersionInfoParcel): JSONObject {
            val requestData = JSONObject()

            try {
                if (I7_2.b.n() as Boolean) {
                    requestData.put("package_name", context.packageName)
                }
                requestData.put("js", parcel.afmaVersion)
                requestData.put("mf", I7_2.c.n())
                requestData.put("cl", "697668803")
                requestData.put("rapid_rc", "dev")
                requestData.put("rapid_rollup", "HEAD")
                requestData.put("admob_module_version", 12451000)
                requestData.put("dynamite_local_version", 244410203)
                requestData.put(
                    "dynamite_version",
                    DynamiteModule.getRemoteVersion(context, "com.google.android.gms.ads.dynamite")
                )
                requestData.put("container_version", 12451000)
            } catch (ignore: JSONException) {
            }

            return requestData
        }

        /**
         * Builds a kind-17 holder, then fills fourth with a task running Jt(holder, 0) when
         * remoteConfig.b is set, or an already completed task holding Kt.a otherwise, and fills
         * fifth with a task running Jt(holder, 1).
         */
        fun create(
            context: Context,
            workerExecutor: ExecutorService,
            configResolver: Resolver,
            remoteConfig: Gt
        ): TaggedHolder {
            val holder = TaggedHolder(context, workerExecutor, configResolver, remoteConfig, Kt(), Lt())

            // Both background tasks run on workerExecutor and share the failure listener
            // ns(holder, 2).
            if (remoteConfig.b) {
                holder.fourth = Tasks.call(workerExecutor, Jt(holder, 0)).addOnFailureListener(workerExecutor, ns(holder, 2))
            } else {
                holder.fourth = Tasks.forResult(Kt.a)
            }
            holder.fifth = Tasks.call(workerExecutor, Jt(holder, 1)).addOnFailureListener(workerExecutor, ns(holder, 2))

            return holder
        }

        /**
         * Creates a session for sessionId on the holder's session and WebView, records it in
         * fourth, attaches the view from third, adds each observer's view, then calls c() on it.
         */
        fun registerWebSession(holder: TaggedHolder, sessionId: String) {
            val tt = Tt.a(zzfku.DEFINED_BY_JAVASCRIPT, zzfkx.DEFINED_BY_JAVASCRIPT, zzflb.JAVASCRIPT, zzflb.JAVASCRIPT, false)

            val session = holder.first as h7_2
            val webView = holder.second as WebView

            val adSession = I1_2(session, webView, null, null, zzfks.HTML)
            // A later call with the same sessionId replaces the earlier entry in the map.
            val ftNew = ft(tt, adSession, sessionId)
            (holder.fourth as HashMap<String, ft>).put(sessionId, ftNew)
            val reference = holder.third as Et?
            ftNew.b(if (reference == null) null else reference.get() as View?)

            // Observer views are added with observer.c while ftNew.f is false; once it is true,
            // the remaining observers are skipped.
            for (observer in (holder.fifth as ot).a as ArrayList<nt>) {
                val view = observer.a.get() as View?
                if (ftNew.f) {
                    continue
                }
                ftNew.b.a(view, observer.c)
            }
            ftNew.c()
        }

        /**
         * Gathers two paths per model from every preload and download task, through d_2.C and
         * d_2.y; trimCache never deletes a file whose absolute path is in this set. Tasks without
         * a model add nothing.
         */
        fun collectCachedPaths(): HashSet<String> {
            val set = HashSet<String>()
            for (task in PreloadTask.tasks.values) {
                val model = (task as PreloadTask?)?.model
                if (model != null) {
                    set.add(com.bumptech.glide.d_2.C(model.tLa(), model.WF()).absolutePath)
                    set.add(com.bumptech.glide.d_2.y(model.tLa(), model.WF()).absolutePath)
                }
            }
            for (task in DownloadRegistry.tasks.values) {
                val model = (task as DownloadTask?)?.model
                if (model != null) {
                    set.add(com.bumptech.glide.d_2.C(model.tLa(), model.WF()).absolutePath)
                    set.add(com.bumptech.glide.d_2.y(model.tLa(), model.WF()).absolutePath)
                }
            }
            return set
        }

        /**
         * Lists the non-hidden StandbyDevices whose trimmed ip equals the string in the first slot
         * of the holder in second, converted through b_2.b; an exception is logged and ends the
         * scan, returning the devices gathered so far.
         */
        @JvmStatic
        fun listStandbyDevices(holder: TaggedHolder): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            var index = 0
            try {
                while (index < (holder.first as ArrayList<StandbyDevice>).size) {
                    val device = (holder.first as ArrayList<StandbyDevice>)[index]
                    if (!device.hidden && ((holder.second as TaggedHolder).first as String) == device.ip.trim()) {
                        val obj = JSONObject()
                        obj.put("id", device.id)
                        obj.put("uri", device.uri)
                        obj.put("name", device.name)
                        list.add(com.samsung.multiscreen.b_2.b(obj))
                    }
                    index++
                }
            } catch (exception: Exception) {
                Log.e("StndbyDLHndlr", "get(): Error: " + exception.message)
            }

            return list
        }

        /**
         * Returns the ids that failed instead of throwing. With skipKnown true, existing explorers
         * are skipped entirely, so only unknown ids are returned. Example: ids [a, b] where only a
         * exists yields {b}.
         */
        fun markDiscoverable(ids: List<String>, skipKnown: Boolean): HashSet<String> {
            val set = HashSet<String>()
            for (id in ids) {
                val explorer = findExplorer(id)
                if (explorer != null) {
                    if (skipKnown) {
                        continue
                    }
                    try {
                        explorer.refresh()
                        continue
                    } catch (e: Throwable) {
                        AppUtils.debug("DiscoveryManager", "Failed to mark discoverable for explorer, explore id=$id", e)
                        set.add(id)
                        continue
                    }
                }
                set.add(id)
            }
            return set
        }

        /**
         * Builds a kind-22 holder and loads the stored queue into its deque under the deque's
         * lock; a missing or empty preference leaves the deque empty.
         */
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): TaggedHolder {
            val holder = TaggedHolder(preferences, executor)
            val queue = holder.fourth as ArrayDeque<String>
            synchronized(queue) {
                (holder.fourth as ArrayDeque<String>).clear()
                val string = (holder.first as SharedPreferences).getString(holder.second as String, "")
                // The separator is used as a regex, and "," has no special meaning there. Example:
                // "a,b," splits into a, b and an empty tail, which is skipped, giving [a, b]; a
                // value with no comma loads nothing.
                if (!TextUtils.isEmpty(string) && string!!.contains(holder.third as String)) {
                    val parts = string.split(Regex(holder.third as String))
                    if (parts.size == 0) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            (holder.fourth as ArrayDeque<String>).add(part)
                        }
                    }
                }
            }
            return holder
        }

        /**
         * Labels of all registered explorers, in the iteration order of the platform map.
         */
        fun collectExplorerIds(): ArrayList<String> {
            val collection = explorers()
            val list = ArrayList<String>(collection.size)
            for (explorer in collection) {
                list.add(explorer.getLabel())
            }
            return list
        }

        /**
         * A null or empty id returns null without touching the platform map.
         */
        @JvmStatic
        fun findExplorer(id: String?): Explorer? {
            if (AppUtils.isEmpty(id)) {
                return null
            }
            return PlatformCore.getInstance().explorers.get(id) as Explorer?
        }

        /**
         * Returns the values view of the platform's explorer map, not a copy.
         */
        fun explorers(): Collection<Explorer> {
            return PlatformCore.getInstance().explorers.values as Collection<Explorer>
        }

        fun explorersForTransport(transportId: String): HashSet<Explorer> {
            val collection = explorers()
            // Sized at twice the explorer count, so adding every explorer never resizes the set.
            val set = HashSet<Explorer>(collection.size * 2)
            for (explorer in collection) {
                if (transportId == explorer.getRouteName()) {
                    set.add(explorer)
                }
            }
            return set
        }

        /**
         * Inflates the device card and checks each required child in turn; id always names the
         * view being looked up, so a missing one is reported by name. On success the root and four
         * children go into a kind-26 holder.
         */
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): TaggedHolder {
            val view = inflater.inflate(R.layout.item_device_card, group, false)
            var id = R.id.device_card
            if (ViewLookup.findChildViewById(R.id.device_card, view) as CardView? != null) {
                id = R.id.device_icon
                val icon = ViewLookup.findChildViewById(R.id.device_icon, view) as ImageView?
                if (icon != null) {
                    id = R.id.image
                    val badge = ViewLookup.findChildViewById(R.id.image, view) as ImageView?
                    if (badge != null) {
                        id = R.id.title
                        val title = ViewLookup.findChildViewById(R.id.title, view) as TextView?
                        if (title != null) {
                            id = R.id.subtitle
                            val subtitle = ViewLookup.findChildViewById(R.id.subtitle, view) as TextView?
                            if (subtitle != null) {
                                return TaggedHolder(view as ConstraintLayout, icon, badge, title, subtitle, 26)
                            }
                        }
                    }
                }
            }
            // Example: a layout that has the card, icon and image but no title reports
            // R.id.title's resource name.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

}
