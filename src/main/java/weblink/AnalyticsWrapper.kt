/*
 * Adapts one wrapped object to several unrelated interfaces by casting target to whatever type
 * each method needs: a CookieManager for OkHttp's cookie jar, a RewardInfo for the reward amount
 * and type, a SwipeDismissBehavior for g, a Class for Gson-style construction, an
 * InitializationCompleteCallback for IronSource init results, and measurement types for the
 * session and logging methods. A method whose expected type differs from the wrapped target throws
 * ClassCastException, so each instance is only usable through the methods that match its target.
 * With an S0_2 target, checkForegroundSession and onSessionTick can both lead into startSession.
 * With an r4.c0_2 target, logUserEvent passes the current time to B.b, and hasStoredSession and
 * isSessionExpired read B.a() from the same store.
 */
package weblink

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import android.app.ActivityManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView

import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.zzs
import com.google.android.material.behavior.SwipeDirections
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.out.RewardInfo
import com.unity3d.ironsourceads.InitListener

import androidx.core.view.ViewCompat

import h0.z_2

import r4.S0_2
import r4.W_2
import r4.Y_2
import r4.q_2

/**
 * target is declared Any and each method casts it on use, so no type is checked at construction.
 */
class AnalyticsWrapper(@JvmField val target: Any) : CookieJar, ObjectConstructor<Any?>, InitListener, RewardItem, z_2 {

    /**
     * Copies each OkHttp response cookie, in its header string form, into the wrapped
     * CookieManager under the full request URL, so later WebView loads of that URL send them too.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookieItem in cookies) {
            val cookie = cookieItem.toString()
            (target as CookieManager).setCookie(url.toString(), cookie)
        }
    }

    /**
     * Rebuilds OkHttp cookies from the CookieManager's single header string; for example "a=1;
     * b=2" is split at each semicolon into two pieces, each parsed against the request URL, and
     * any piece Cookie.parse rejects is dropped.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {

        val cookie = (target as CookieManager).getCookie(url.toString())
        return if (cookie != null && cookie.length > 0) {
            val iterator = cookie.split(";").iterator()
            val list = ArrayList<Cookie>()

            while (iterator.hasNext()) {
                val cookieHeader = iterator.next()
                val parsedCookie = Cookie.parse(url, cookieHeader)
                if (parsedCookie != null) {
                    list.add(parsedCookie)
                }
            }
            list
        } else {
            // A null or empty cookie string yields an empty list, never null.
            emptyList()
        }
    }

    /**
     * Registers a listener at most once: duplicates are found by equality with the first element
     * of each stored pair, and a repeat only logs a warning and returns.
     */
    fun registerEventListener(listener: g5.b_2) {
        val sdk = target as e0_2
        val callback: c0_2
        // The duplicate check and the add share one lock on e, so two threads cannot both add the
        // same listener; the lock is released before the remote call below.
        synchronized(sdk.e) {
            for (i in sdk.e.indices) {
                if (listener == (sdk.e[i] as Pair<*, *>).first) {
                    Log.w(sdk.a, "OnEventListener already registered.")
                    return
                }
            }
            callback = c0_2(listener)
            sdk.e.add(Pair(listener, callback))
        }
        // When i is null, or the direct call throws one of the listed exceptions, control falls
        // through to f with the same callback, which is already stored in e.
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(callback)
                // Returning here skips the fallback, so a successful direct registration is not
                // made a second time.
                return
            } catch (e: RemoteException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Retry on the dynamite thread
        sdk.f(m0_2(sdk, callback))
    }

    /**
     * When m0 returns true for the current time, p.a(true) runs first and startSession follows
     * only if the process reports foreground importance; when m0 returns false nothing happens.
     */
    fun checkForegroundSession() {
        val session = target as S0_2
        session.h0()
        val store = session.f0()

        if (store.m0(System.currentTimeMillis())) {
            session.f0().p.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the passed info object in place, so importance is read from
            // it afterwards.
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                session.zzj().q.e("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * m0 is tested on the given time rather than the clock; p.a(false) is reached only inside
     * startSession after its e() check passes, so when that check fails p is left as set here.
     */
    fun onSessionTick(timeMillis: Long, flag: Boolean) {
        val session = target as S0_2
        session.h0()
        session.o0()
        if (session.f0().m0(timeMillis)) {
            session.f0().p.a(true)
            (session.c as r4.c0_2).j().q0()
        }
        // t.b receives the tick time on every call, whether or not a session starts; startSession
        // passes the same time to t.b again.
        session.f0().t.b(timeMillis)
        if (session.f0().p.b()) {
            startSession(timeMillis)
        }
    }

    /**
     * Does nothing when client.e() is true, the opposite of the guard in startSession.
     */
    fun logUserEvent(bundle: Bundle, path: String) {
        val client = target as r4.c0_2
        val scheduler = client.l
        r4.c0_2.d(scheduler)
        scheduler.h0()
        if (!client.e()) {
            var uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty path becomes "auto"; for example bundle {a: "1"} with path "" builds
                // "auto?a=1". The key variable is then reused for each bundle key.
                var key = if (path.isEmpty()) "auto" else path
                val builder = Uri.Builder().path(key)
                val keys: Iterator<*> = bundle.keySet().iterator()
                while (keys.hasNext()) {
                    key = keys.next() as String
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            // An empty bundle left uri null, which TextUtils.isEmpty treats as empty, so nothing
            // is stored and B is not touched.
            if (!TextUtils.isEmpty(uri)) {
                val store = client.j
                r4.c0_2.b(store)
                store.A.n(uri)
                r4.c0_2.b(store)
                val currentTimeMillis = System.currentTimeMillis()
                store.B.b(currentTimeMillis)
            }
        }
    }

    /**
     * Pushes a dismissible view one full width sideways and makes it transparent, returning true;
     * returns false and leaves the view untouched when the behavior refuses the swipe.
     */
    override fun g(view: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        return if (swipeDismissBehavior.canSwipeDismissView(view)) {
            // ViewCompat layout direction 1 is right-to-left, so visibility is true for RTL
            // layouts.
            val visibility = ViewCompat.getLayoutDirection(view) == 1
            val viewVisibility = SwipeDirections.of(swipeDismissBehavior)
            // Direction 0 under RTL or 1 under LTR moves the view left by its width; every other
            // combination, including any other direction value, moves it right.
            if (viewVisibility == 0 && visibility || viewVisibility == 1 && !visibility) {
                view.offsetLeftAndRight(-view.width)
            } else {
                view.offsetLeftAndRight(view.width)
            }

            view.alpha = 0f
            true
        } else {
            false
        }
    }

    /**
     * Any parse failure, including a null or non-numeric rewardAmount, is logged and reported as
     * 0; for example "5" gives 5 and "five" gives 0.
     */
    override fun getAmount(): Int {
        val amount: Int
        try {
            amount = Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
            return 0
        }
        return amount
    }

    override fun getType(): String {
        return (target as RewardInfo).rewardName
    }

    /**
     * Picks a logger from zzj() by the level's ordinal through the switch map, then passes the
     * message and up to three args in the order that logger's methods take.
     */
    fun logMeasurement(level: zzs, message: String?, args: List<*>?, primary: Boolean, secondary: Boolean) {
        val holder = target as W_2
        val logger = when (Y_2.`$SwitchMap$com$google$android$gms$internal$measurement$zzs`[level.ordinal]) {
            1 -> holder.zzj().p
            // In mapped cases 2 and 3 primary wins over secondary: primary selects j (or m),
            // otherwise secondary false selects k (or n) and true selects i (or l).
            2 -> if (primary) {
                holder.zzj().j
            } else if (!secondary) {
                holder.zzj().k
            } else {
                holder.zzj().i
            }
            3 -> if (primary) {
                holder.zzj().m
            } else if (!secondary) {
                holder.zzj().n
            } else {
                holder.zzj().l
            }
            4 -> holder.zzj().q
            else -> holder.zzj().o
        }
        // args must be non-null or !! throws; more than three args are dropped and only the
        // message is logged, and with three args the message goes second.
        when (args!!.size) {
            0 -> logger.e(message)
            1 -> logger.c(args[0], message)
            2 -> logger.b(args[0], args[1], message)
            3 -> logger.d(args[0], message, args[1], args[2])
            else -> logger.e(message)
        }
    }

    /**
     * Gson's UnsafeAllocator creates the instance without running any constructor; any failure is
     * rethrown as RuntimeException keeping the cause.
     */
    override fun construct(): Any? {
        val klass = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(klass)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $klass." +
                    " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args" +
                    " constructor may fix this problem.", e)
        }
    }

    /**
     * Returns early unless client.e() is true; otherwise it records the time, derives the id in
     * seconds and logs the _s event carrying _sid.
     */
    fun startSession(timeMillis: Long) {
        val session = target as S0_2
        session.h0()
        val client = session.c as r4.c0_2
        if (!client.e()) {
            return
        }
        session.f0().t.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        session.zzj().q.c(elapsedRealtime, "Session started, time")
        // Integer division truncates, so 5250 ms gives 5 and any two starts within the same whole
        // second get the same id.
        val sessionId = timeMillis / 1000L
        session.i0().s0("auto", timeMillis, sessionId, "_sid")
        session.f0().u.b(sessionId)
        session.f0().p.a(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        session.i0().o0(timeMillis, sessionBundle, "auto", "_s")
        // The _ssr event is sent only when z.m() returns a non-empty string, which it carries
        // under _ffr.
        val referrer = session.f0().z.m()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            session.i0().o0(timeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    /**
     * True only for a strictly positive B.a(); zero or a negative value counts as none.
     */
    fun hasStoredSession(): Boolean {
        val client = target as r4.c0_2
        val store = client.j
        r4.c0_2.b(store)
        return store.B.a() > 0L
    }

    /**
     * Expired means strictly more elapsed time than n0 returns for q_2.V; for example B.a() of
     * 1000 and a clock of 4000 give 3000, expired only if n0 returns less than 3000. Without a
     * stored value this is always false.
     */
    fun isSessionExpired(): Boolean {
        if (hasStoredSession()) {
            val client = target as r4.c0_2
            val currentTimeMillis = System.currentTimeMillis()
            val store = client.j
            r4.c0_2.b(store)
            val elapsed = currentTimeMillis - store.B.a()
            val timeoutParam = q_2.V
            if (elapsed > client.i.n0(null, timeoutParam)) {
                return true
            }
        }
        return false
    }

    /**
     * Hands IronSource's error message to the mediation callback.
     */
    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.getErrorMessage())
    }

    override fun onInitSuccess() {
        // a.set(true) runs before onInitializationSucceeded, so code the callback triggers already
        // sees it set.
        IronSourceMediationAdapter.a.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Wraps the process-wide WebView CookieManager; MediaWebViewClient builds its OkHttp cookie
     * jar this way.
     */
    constructor() : this(CookieManager.getInstance())

    constructor(view: TextView) : this(u0.g(view))

}
