/*
 * Wraps many unrelated deferred actions in one Runnable. An integer selector picks the action, and
 * inside run() the two untyped payloads are cast to whatever that action needs. The actions
 * include finishing a scheduled job, posting a jittered task to the main looper, running a command
 * and then advancing a serial executor, and adding a dialog fragment at most once per tag. Others
 * evaluate script in a hidden WebView, complete task sources, or hand a config to a provider
 * holder or queue. The runner keeps no state of its own; shared state lives in the payload
 * objects, such as the executor's queue or the provider holder's lock. Any selector outside 0 to
 * 28 falls through to the queue case.
 */
package tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import traces.TraceBuilder
import traces.TraceRecord
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import app.serial.SerialExecutor
import app.shared.SystemIdInfoDao
import app.shared.WorkGenerationalId
import app.ui.dialogs.LoadingDialog
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import fxc.dev.app.domain.model.samsung.samsungsocket.SocketConnectCallback
import fxc.dev.app.widgets.dialog.ExitAppDialog
import fxc.dev.app.widgets.dialog.TermOfUseDialog
import fxc.dev.app.youtubedownload.YoutubeDownloadHost
import welrabex.WorkRunner
import welrabex.WorkerWrapper
import futures.WorkFuture
import futures.CancelledState
import profile.HandlerCompat
import profile.ProfileInstallTask
import strings.StringFormatter
import js.JsResultCallback
import bridge.JsBridge
import holders.ObjectHolder
import common.ActivityHolder
import providers.AppConfig
import providers.ProviderHandler
import components.ProviderHolder
import components.ProviderQueue
import events.AdEvent
import events.AdEventSink
import androidx.core.content.res.ResourcesCompat
import perf.V_PerfPrefsHolder
import java.io.UnsupportedEncodingException
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * task1 and task2 are only read inside run(). Their types must match what the branch for any casts
 * them to: a wrong type, or a null where the branch uses !!, throws when the runnable executes
 * rather than at construction.
 */
class TaskRunner(
    @JvmField val task1: Any?,
    @JvmField val any: Int,
    @JvmField val task2: Any?
) : Runnable {

    /**
     * Runs exactly one branch per call. Since all three fields are read-only, posting the same
     * instance twice repeats the same action.
     */
    override fun run() {
       val typeCount = any
       when(typeCount) {
           // needsReschedule is passed as false, so the scheduler treats this run as complete and
           // does not retry the job.
           0 -> (task1 as JobInfoSchedulerService).jobFinished(task2 as JobParameters?, false)
           1 -> {
               // Both handlers are bound to the main looper, so the posted task runs on the UI
               // thread. HandlerCompat.create is used from API 28 up, and older versions use the
               // plain constructor.
               val mainHandler: Handler =
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                       HandlerCompat.create(Looper.getMainLooper())
                   } else {
                       Handler(Looper.getMainLooper())
                   }
               // Five seconds plus up to one second of random jitter.
               val delay: Long = 5000
               // max(1000, 1) is always 1000, so nextInt yields 0 to 999. A draw of 250, for
               // example, posts the task after 5250 ms.
               mainHandler.postDelayed(
                   ProfileInstallTask(task2 as Context, 0),
                   delay + Random().nextInt(max(1000, 1)).toLong()
               )
           }
           2 -> {
               val command = task1 as Runnable
               val serialExecutor = task2 as SerialExecutor
               // The finally block makes the executor move on to its next queued command even when
               // this one throws, so one failure does not stall the queue. The exception still
               // propagates after scheduleNext returns.
               try {
                   command.run()
               } finally {
                   serialExecutor.scheduleNext()
               }
           }
           3 -> {
               val perfPrefsHolder = task1 as V_PerfPrefsHolder
               val context = task2 as Context?

               if (perfPrefsHolder.prefs == null && context != null) {
                   // Reached only while prefs is still null and a context was given. A later run
                   // leaves an existing instance in place, and a null context leaves prefs null
                   // for a later attempt.
                   perfPrefsHolder.prefs =
                       context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
               }
           }
           // task2 must be a non-null Typeface, or the cast throws before the callback is invoked.
           4 -> run {
               (task1 as ResourcesCompat.FontCallback).onFontRetrieved(task2 as Typeface)
           }
           5 -> {
               val fm = task1 as FragmentManager?
               val exitAppDialog = task2 as ExitAppDialog

               // fm!! throws on a null manager. If a fragment of this type is already attached
               // under the tag, the new dialog is dropped, so at most one is shown.
               // commitAllowingStateLoss lets the add go through even after state is saved, but
               // such an add may be lost when the state is restored.
               if (fm!!.findFragmentByTag("ExitAppDialog") !is ExitAppDialog) {
                   val ft: FragmentTransaction = fm.beginTransaction()
                   ft.add(exitAppDialog, "ExitAppDialog")
                   ft.commitAllowingStateLoss()
               }
           }
           6 -> {
               val fm = task1 as FragmentManager?
               val exitAppDialog = task2 as LoadingDialog

               // Same once-per-tag rule as case 5, checked under the LoadingDialog tag.
               if (fm!!.findFragmentByTag("LoadingDialog") !is LoadingDialog) {
                   val ft: FragmentTransaction = fm.beginTransaction()
                   ft.add(exitAppDialog, "LoadingDialog")
                   ft.commitAllowingStateLoss()
               }
           }
           7 -> {
               val fm = task1 as FragmentManager?
               val exitAppDialog = task2 as TermOfUseDialog

               // Same once-per-tag rule as case 5, checked under the TermOfUseDialog tag.
               if (fm!!.findFragmentByTag("TermOfUseDialog") !is TermOfUseDialog) {
                   val ft: FragmentTransaction = fm.beginTransaction()
                   ft.add(exitAppDialog, "TermOfUseDialog")
                   ft.commitAllowingStateLoss()
               }
           }
           8 -> {
               val script = task1 as StringBuilder
               val youtubeDownloadHost = task2 as YoutubeDownloadHost
               // The context comes from the current activity's base context, not from the
               // payloads.
               val applicationContext: Context = ActivityHolder.current().baseContext
               val jsEvaluator = SystemIdInfoDao(applicationContext)
               // Backslashes are escaped first, so the escapes added by the later replacements are
               // not doubled. For example, the script a='x' is placed as a=\'x\' inside the
               // single-quoted eval string, and </ becomes <\/ so it cannot close the surrounding
               // script tag.
               val code = script.toString()
               val callback = JsResultCallback(youtubeDownloadHost)
               // The script is escaped into a JS string literal; its result or error goes back through the JS interface.
               val wrappedCode = StringFormatter.concat(
                   "evgeniiJsEvaluator.returnResultToJava(eval('try{",
                   code.replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/").replace("\n", "\\n")
                       .replace("\r", "\\r"),
                   "}catch(e){\"evgeniiJsEvaluatorException\"+e}'));"
               )
               (jsEvaluator.store as AtomicReference<Any?>).set(callback)
               // When no WebView exists yet, one is built that never draws, has JavaScript
               // enabled, and exposes a JsBridge under the interface name the wrapped script
               // calls. This is how the result reaches the callback stored just above.
               if (jsEvaluator.state == null) {
                   val holder = ObjectHolder(4)
                   // Android requires a WebView to be created and driven on the UI thread, so this
                   // case must be run there.
                   val view = WebView(jsEvaluator.delegate as Context)
                   holder.value = view
                   view.setWillNotDraw(true)
                   val settings: WebSettings = view.settings
                   settings.javaScriptEnabled = true
                   settings.defaultTextEncodingName = "utf-8"
                   view.addJavascriptInterface(JsBridge(jsEvaluator), "evgeniiJsEvaluator")
                   jsEvaluator.state = holder
               }
               val webViewHolder = jsEvaluator.state as ObjectHolder
               try {
                   // Base64 encoding the page keeps characters such as % or # in the script from
                   // being read as URL syntax in the data URL.
                   val encoded = Base64.encodeToString(
                       ("<script>" + wrappedCode + "</script>").toByteArray(charset("UTF-8")),
                       Base64.DEFAULT
                   )
                   (webViewHolder.value as WebView).loadUrl("data:text/html;charset=utf-8;base64," + encoded)
               } catch (e: UnsupportedEncodingException) {
                   e.printStackTrace()
               }
           }
           9 -> {
               // event!! throws on a null task2. The pair's first and second values are passed to
               // the sink unchanged.
               val event = task2 as AdEvent?
               (task1 as AdEventSink).dispatch(event!!.first, event.second)
           }
           // Cases 10 to 17 and 21 to 23 only cast both payloads and pass them to a single call.
           // Their nullable casts let a null task2 through to that call.
           10 -> {
               AppLovinFullscreenActivity.b(task1 as AppLovinFullscreenActivity, task2 as Long?)
           }
           11 -> {
               val ad = task2 as AppLovinAd?
               com.applovin.impl.adview.a_2.o(task1 as com.applovin.impl.adview.a_2, ad)
           }
           12 -> {
               com.applovin.impl.adview.a_2.a(task1 as com.applovin.impl.adview.a_2, task2 as MotionEvent?)
           }
           13 -> {
               val webView = task2 as WebView?
               com.applovin.impl.adview.a_2.t(task1 as com.applovin.impl.adview.a_2, webView)
           }
           14 -> {
               val appLovinNativeAd = task2 as AppLovinNativeAdImpl?
               com.applovin.impl.sdk.nativeAd.b_2.e(task1 as com.applovin.impl.sdk.nativeAd.b_2, appLovinNativeAd)
           }
           15 -> {
               val bitmap = task2 as Bitmap?
               ImageViewUtils.b(task1 as ImageView, bitmap)
           }
           16 -> {
               val ad = task2 as AppLovinAd?
               AppLovinAdapterAdViewListener.a(task1 as AppLovinAdapterAdViewListener, ad)
           }
           17 -> {
               val intent = task2 as Intent?
               (task1 as com.google.firebase.messaging.i_2).a(intent)
           }
           18 -> {
               val taskCompletionSource = task2 as TaskCompletionSource<Any?>
               val firebaseMessaging = task1 as FirebaseMessaging
               try {
                   // Tasks.await blocks until the token task finishes, and it throws
                   // IllegalStateException on the main thread, so this case must run off it. Any
                   // failure, including that one, is set on the source instead of being thrown.
                   taskCompletionSource.setResult(com.google.android.gms.tasks.Tasks.await(firebaseMessaging.token))
               } catch (e: Exception) {
                   taskCompletionSource.setException(e)
               }
           }
           19 -> {
               val taskCompletionSource = task2 as TaskCompletionSource<Any?>
               val messagingTask = task1 as com.google.firebase.messaging.l_2?
               try {
                   // A null task1 makes !! throw inside the try. That exception is caught too, so
                   // it becomes the source's exception.
                   taskCompletionSource.setResult(messagingTask!!.a())
               } catch (e: Exception) {
                   taskCompletionSource.setException(e)
               }
           }
           20 -> {
               val event = (task2 as TraceBuilder).build() as TraceRecord
               (task1 as AppStartTrace).c.c(event, ApplicationProcessState.FOREGROUND_BACKGROUND)
           }
           21 -> {
               val countDownLatch = task2 as CountDownLatch?
               IronSourceThreadManager.b(task1 as Runnable?, countDownLatch)
           }
           22 -> {
               val str = task2 as String?
               v_2.i(task1 as v_2, str)
           }
           23 -> {
               val str = task2 as String?
               v_2.r_2.a(task1 as v_2.r_2, str)
           }
           24 -> {
               val runnable = task2 as Runnable?
               try {
                   // Same run-then-advance pattern as case 2. A null task2 throws inside the try,
                   // and scheduleNext still runs.
                   runnable!!.run()
               } finally {
                   (task1 as SerialExecutor).scheduleNext()
               }
           }
           25 -> {
               val workGenerationalId = task2 as WorkGenerationalId?
               (task1 as WorkRunner).cancelWork(workGenerationalId, false)
           }
           26 -> {
               val future = task2 as WorkFuture?
               if ((task1 as WorkerWrapper).resultFuture.value is CancelledState) {
                   future!!.cancel(true)
               }
           }
           27 -> {
               val e = task2 as Exception?
               SocketConnectCallback.handleError(task1 as SamsungSocket, e)
           }
           28 -> {
               val appConfig = task2 as AppConfig?
               if ((task1 as ProviderHolder).provider !== ProviderHolder.EMPTY) {
                   throw IllegalStateException("provide() can be called only once.")
               }
               // Swap in the provider under the lock, then notify the waiting handler outside it.
               val appConfigProvider: ProviderHandler?
               synchronized(task1) {
                   appConfigProvider = task1.handler
                   task1.handler = null
                   task1.provider = appConfig
               }
               // The provider is already set by this point. So even if a missing handler makes !!
               // throw here, a repeat call still hits the once-only check.
               appConfigProvider!!.provide(appConfig)
           }
           else -> {
               // Any selector above 28, or a negative one, lands here.
               val appConfig = task2 as AppConfig?
               synchronized(task1 as ProviderQueue) {
                   if (task1.values == null) {
                       task1.pendingProviders.add(appConfig)
                   } else {
                       // Once values exists, the config is unwrapped with get() and only its
                       // result is stored; before that, the config itself is queued in
                       // pendingProviders. appConfig!! can only throw on this path.
                       task1.values!!.add(appConfig!!.get())
                   }
               }
           }
       }
    }
}
