/*
 * Stores an integer kind plus two untyped slots, primary and secondary, and reuses them for many
 * unrelated roles. These include a Room dependency query, a bucketed least-recently-used map of
 * pooled values, a cached Play services availability check, window-inset dispatch, gradient color
 * stops, stack-trace trimming, a two-stage flow and several callbacks. Each constructor picks the
 * kind and fills the slots with the objects that one role's methods cast back. A method only works
 * on an instance built by its matching constructor; otherwise a cast fails. Only toString and
 * getView branch on kind. getInstance lazily creates a shared kind 6 instance holding two empty
 * HashMaps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.shared

import adapters.InsertionAdapter
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Operation
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.internal.Preconditions
import androidx.work.impl.WorkDatabase_Impl
import binding.RootBinding
import bitmap.BitmapEncoder
import bitmap.BitmapResource
import callbacks.ResultCallback
import cast.CastCallback
import com.airbnb.lottie.F_2
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import config.ConfigService
import databinding.ActivityContentLayoutBinding
import devices.DeviceListener
import app.encode.EncodeOptions
import app.encode.ResourceEncoder
import failure.FailureCallback
import frames.FrameInfo
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.localcast.media.MediaViewModel
import fxc.dev.app.utils.AppPref
import host.HostContext
import inject.Provider
import insets.ViewCompat
import insets.WindowInsets
import insets.WindowInsetsListener
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import listeners.ListenerWrapper
import logging.Logger
import module.AppContextModule
import pool.BitmapPool
import pool.LinkedNode
import pool.LruKey
import resource.Resource
import solver.GoalRow
import solver.GoalVariable
import app.lifecycle.BufferedAsyncSocket
import strings.StringPair
import trace.StackTraceTrimmer
import trimming.StackTrimStrategy
import work.OperationStatus

/**
 * Implements many unrelated interfaces so that one instance can be passed to whichever API its
 * kind serves.
 */
open class TaggedHolder : ResourceEncoder, ResultCallback, WindowInsetsListener, OnCompleteListener<Any?>, B_2,
    Provider, OperationStatus, RootBinding, Flow<Any?>, StackTrimStrategy, CastCallback {

    // Selects which of the merged roles this instance plays.
    @JvmField
    var kind: Int

    /**
     * First role slot. Its type depends on the constructor: for example, a LinkedNode sentinel for
     * kind 27, a SparseIntArray cache for kind 14, or a Rect for kind 12.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot, set by the same constructor as primary. For example, the key-to-node
     * HashMap for kind 27 or the GoogleApiAvailabilityLight for kind 14.
     */
    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // The WhisperLink connection's pair: a transport and its channel's id; the last slot is unused.
    constructor(primary: Any?, channel: String?, unused: Any?) : this(primary, 0, channel)

    /**
     * Reverses the argument order: the first argument goes into secondary and errorResult into
     * primary. willCast is not stored.
     */
    constructor(primary: Any?, willCast: Boolean, errorResult: Any?, kind: Int) {
        this.kind = kind
        this.secondary = primary
        this.primary = errorResult
    }

    /**
     * Kind 14. primary caches Play services result codes keyed by minimum APK version for
     * getPlayServicesErrorCode. The availability object is checked for null before it is kept.
     */
    constructor(availability: GoogleApiAvailabilityLight) {
        this.kind = 14
        this.primary = SparseIntArray()
        Preconditions.checkNotNull(availability)
        this.secondary = availability
    }

    constructor(fragmentContainerView: StringPair) {
        this.kind = 26
        val value = fragmentContainerView.first
        val obj = fragmentContainerView.second
        this.primary = value
        this.secondary = obj
    }

    /**
     * Kind 0. The work database backs getDependentWorkIds, and secondary holds an InsertionAdapter
     * built on that same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = InsertionAdapter(database, 1)
    }

    /**
     * Kind 28. trimStackTrace tries the trimmers in array order and falls back to the
     * StackTraceTrimmer in secondary.
     */
    constructor(trimmers: Array<StackTrimStrategy>) {
        this.kind = 28
        this.primary = trimmers
        this.secondary = StackTraceTrimmer(
            12
        )
    }

    /**
     * Kind 6 leaves both slots null, and getInstance fills them afterwards. Any kind not listed
     * falls to the else branch, which puts a blank FrameInfo in primary for setBounds.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6->{}
            11 -> {
                // Kind 11 holds a prefix built from the identity hash and the listener list that
                // addListener appends to and locks on.
                primary = Integer.toString(hashCode()) + " "
                secondary = LinkedList<Any>()
            }

            17 -> {
                primary =
                    MutableLiveData<Operation.State>()
                secondary = SettableFuture.create<Operation.State.SUCCESS>()
                val value = Operation.IN_PROGRESS
                // Posts IN_PROGRESS at once so live-data observers see a state before any result.
                // The future stays unset until a SUCCESS or FAILURE arrives.
                onSessionChanged(value)
            }

            24 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }

            27 -> {
                run {
                    // Kind 27. The node with a null key is the sentinel that put, pollFromBucket,
                    // removeLast and toString walk around; the map finds each key's node without
                    // walking.
                    primary = LinkedNode(null)
                    secondary = HashMap<LruKey, LinkedNode?>()
                }
            }

            else -> {
                primary = FrameInfo(0)
                secondary = null
            }
        }
    }

    /**
     * Kind 2. primary is the FrameInfo that setBounds overwrites, and secondary is the value that
     * getLottieDrawable returns.
     */
    constructor(healthCheckData: F_2?) {
        this.kind = 2
        primary = FrameInfo(0)
        this.secondary = healthCheckData
    }

    /**
     * Kind 5 sets only secondary and leaves primary null. toString then skips its loop and yields
     * "[ ] null".
     */
    constructor(builder: GoalRow) {
        kind = 5
        secondary = builder
    }

    /**
     * Kind 21. collect first runs the block and then forwards the flow.
     */
    constructor(drawerLayout: suspend FlowCollector<Any?>.() -> Unit, player: Flow<Any?>) {
        kind = 21
        primary = drawerLayout
        secondary = player
    }

    /**
     * Kind 8 pairs the table names with the channel that receives notifications.
     */
    constructor(tables: Array<String?>, presenterSelector: kotlinx.coroutines.channels.SendChannel<Any?>) {
        kind = 8
        secondary = presenterSelector
        this.kind = 8

        primary = tables
    }

    /**
     * Kind 10 gradient stops. Colors and positions are copied into primitive arrays of
     * colors.size. positions must hold at least that many entries, or the copy throws
     * IndexOutOfBoundsException.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 10
        val size = colors.size;
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two stops, at 0 and 1, for the two colors.
     */
    constructor(primaryColor: Int, accentColor: Int) {
        kind = 10
        primary = intArrayOf(primaryColor, accentColor)
        this.secondary = floatArrayOf(0.0f, 1f)
    }

    /**
     * Three evenly spaced stops: 0, 0.5 and 1.
     */
    constructor(startColor: Int, middleColor: Int, endColor: Int) {
        this.kind = 10
        this.primary = intArrayOf(startColor, middleColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1f)
    }

    /**
     * Kind 12. The Rect is scratch space that onApplyWindowInsets overwrites on every call.
     */
    constructor(findDataSourceFactory: ViewPager) {
        this.kind = 12
        this.secondary = findDataSourceFactory
        val listenerWrapper =
            Rect()
        this.primary = listenerWrapper
    }

    /**
     * Kind 18. The third argument is not stored.
     */
    constructor(mTabLayout: ActivityContentLayoutBinding, mCallbackItemAdapter: String, s: String) {
        this.kind = 18
        this.primary = mTabLayout
        this.secondary = mCallbackItemAdapter
    }


    /**
     * Returns TRANSFORMED for every options value, including null.
     */
    override fun getEncodeStrategy(
        options: EncodeOptions?
    ): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    override fun getView(): View {
        // Only kind 19 holds a ConstraintLayout; every other kind is cast to FrameLayout.
        return if (kind != 19) primary as FrameLayout else primary as ConstraintLayout
    }
    /**
     * Each slot may be null and is then skipped. On the socket, closed is cleared before tryDrain
     * runs, and maxWriteSize is zeroed only after the drain.
     */
    override fun onFailure(exception: Exception?) {
        val callback: FailureCallback? = primary as FailureCallback?
        if (callback != null) {
            callback.onFailure(exception)
        }
        val d: BufferedAsyncSocket? = secondary as BufferedAsyncSocket?
        if (d != null) {
            d.closed = false
            d.tryDrain()
            d.maxWriteSize = 0
        }
    }

    /**
     * tryEmit does not suspend, so this returns even if the emit is not accepted.
     */
    override fun resetState() {
        (primary as MediaViewModel).eventChannel.tryEmit(false)
    }

    /**
     * The new child takes its selection from the string key held in secondary and from n, while
     * the parent in primary stays unchanged.
     */
    override fun f(n: n_2): ScopeNode {
        val child: ScopeNode = (primary as ScopeNode).createChild()
        child.updateSelection(secondary as String, n)
        return child
    }

    /**
     * Unwraps the resource's BitmapDrawable, wraps its bitmap with the pool from primary, and
     * delegates writing to the BitmapEncoder in secondary. A resource that is not a BitmapDrawable
     * fails the cast.
     */
    override fun encode(t: Any?, file: File?, options: EncodeOptions?): Boolean {
        val value: Resource<*> = t as Resource<*>
        val bitmapResource = BitmapResource(
            (value.get() as BitmapDrawable).bitmap, primary as BitmapPool?
        )
        return (secondary as BitmapEncoder)
            .encode(
                bitmapResource,
                file,
                options
            )
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged; for example, an 800-frame trace skips
     * all trimming. Larger ones go through the trimmers until a result fits, and the loop stops at
     * the first result of 1024 or fewer.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }

        // Apply the trimmers to the input stack trace.
        val trimmers = primary as Array<StackTrimStrategy>
        var result = stackTrace
        for (i in trimmers.indices) {
            val trimmer: StackTrimStrategy = trimmers[i]
            if (result.size <= 1024) {
                break
            }
            result = trimmer.trimStackTrace(stackTrace)
        }

        // If still too large, fall back to the secondary trimmer.
        if (result.size > 1024) {
            result = (secondary as StackTraceTrimmer).trimStackTrace(result)
        }
        return result
    }

    /**
     * Looks up or creates the key's node, moves it right after the sentinel, and pops that
     * bucket's newest value. An empty bucket yields null but its node stays linked. The passed key
     * gets offer() called only when an existing node is reused.
     */
    fun pollFromBucket(size: LruKey): Any? {
        val upper =
            secondary as HashMap<LruKey, LinkedNode>

        var entry: LinkedNode? = upper[size]
        if (entry == null) {
            entry = LinkedNode(size)
            upper[size] = entry
        } else {
            size.offer()
        }

        // Move the entry to the head of the list.
        val lower = entry.prev
        // Unlinks the node from its current neighbours before it is reinserted.
        lower!!.next = entry.next
        entry.next!!.prev = lower

        // Insertion right after the head keeps recently polled buckets far from the tail, where
        // removeLast starts.
        val head: LinkedNode = primary as LinkedNode
        entry.prev = head
        entry.next = head.next
        entry.next!!.prev = entry
        entry.prev!!.next = entry

        // Values behave as a stack: the last one added by put is the first returned.
        val count = entry.values?.size ?: 0
        return if (count > 0) entry.values!!.removeAt(count - 1) else null
    }

    /**
     * The block receives a SafeCollector bound to the current coroutine context. It is released in
     * finally even if the block throws. The second flow is then collected straight into the
     * caller's collector, but only when the block completed normally.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector =
            SafeCollector(collector, currentCoroutineContext())
        try {
            (primary as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }

        (secondary as Flow<Any?>).collect(collector)
    }



    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is the given id. A null
     * id binds SQL NULL, which no equality comparison matches, so the list is empty.
     */
    fun getDependentWorkIds(size: String?): ArrayList<String?> {
        val acquire = RoomSQLiteQuery.acquire(
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?",
            1
        )
        if (size == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, size)
        }
        val database: RoomDatabase = primary as WorkDatabase_Impl
        // Room rejects this blocking query when it is made inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val query: Cursor = database.query(acquire, null)
        // The cursor is closed and the statement released back to Room in finally, so both happen
        // even if reading a row throws.
        return try {
            val something = ArrayList<String?>(query.getCount())
            while (query.moveToNext()) {
                // A NULL column value is added as a null element rather than being skipped.
                val s: String? = if (query.isNull(0)) null else query.getString(0)
                something.add(s)
            }
            something
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Applies the insets to the pager first and returns early if they were consumed. Otherwise it
     * dispatches the same insets to each child and reports, per side, the smallest inset any child
     * left. For example, a top of 48 with children returning 48 and 0 reports a top of 0.
     */
    override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
        val originalInsets = ViewCompat.applyInsets(v, insets)
        if (originalInsets.impl.isConsumed()) {
            return originalInsets
        }
        var childInsets: WindowInsets
        val topLeft =
            (primary as Rect)
        topLeft.left = originalInsets.getLeftInset()
        topLeft.top = originalInsets.getTopInset()
        topLeft.right = originalInsets.getRightInset()
        topLeft.bottom = originalInsets.getBottomInset()
        val container: ViewPager = secondary as ViewPager
        var i = 0
        val count = container.getChildCount()
        while (i < count) {
            childInsets = ViewCompat.dispatchInsets(container.getChildAt(i), originalInsets)
            topLeft.left = Math.min(childInsets.getLeftInset(), topLeft.left)
            topLeft.top = Math.min(childInsets.getTopInset(), topLeft.top)
            topLeft.right = Math.min(childInsets.getRightInset(), topLeft.right)
            topLeft.bottom =
                Math.min(childInsets.getBottomInset(), topLeft.bottom)
            i++
        }
        return originalInsets.replaceInsets(
            topLeft.left, topLeft.top, topLeft.right,
            topLeft.bottom
        )
    }

    /**
     * Ignores the argument and returns secondary.
     */
    fun getLottieDrawable(value: FrameInfo?): Any? {
        return secondary as F_2?
    }

    /**
     * Duplicate detection depends on ListenerWrapper equality, and the check-then-add runs under
     * the list's lock. A null listener skips registration, but the config lookup and logging still
     * run.
     */
    fun addListener(listener: DeviceListener?) {
        if (listener != null) {
            val wrapper = ListenerWrapper(listener)
            synchronized(secondary as LinkedList<Any?>) {
                if (!(secondary as LinkedList<Any?>).contains(
                        wrapper
                    )
                ) {
                    (secondary as LinkedList<Any?>).add(wrapper)
                }
            }
        }
        // Fails fast when the configuration store is missing.
        ConfigService.getInstance().store!!
        try {
            Logger.debug(
                "b",
                "getValue(): ns=AppLocal key=whisperplay.conn_policy_one_per_remote_device def={\"serviceIds\": [\"amzn.aiv.messaging\"]} val=<null config>",
                null
            )
        } catch (e: Exception) {
            // Reached only if building or writing the debug message throws; the exception message
            // is appended to the warning.
            Logger.warn(
                "b",
                "getValue(): ns=AppLocal key=whisperplay.conn_policy_one_per_remote_device def={\"serviceIds\": [\"amzn.aiv.messaging\"]} val=<exception> "
                        + e.message,
                null
            )
        }
    }



    /**
     * Removes the completion source in primary from the registry's pending map, whatever the
     * task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        ((secondary as TaskRegistry).pendingTasks as MutableMap<Any?, Any?>).remove(primary as TaskCompletionSource<*>)
    }

    /**
     * Emits true, then consumes one free use according to the media type ordinal. Ordinal 0
     * decrements castOnlineFree and ordinal 1 decrements castVideoFree. Any other ordinal, such as
     * 2, leaves both counters as they were.
     */
    override fun onSuccess() {
        val mediaViewModel = primary as MediaViewModel

        mediaViewModel.eventChannel.tryEmit(true)
        val mediaType = (secondary as Media).mediaType
        if (mediaType.ordinal != 0) {
            if (mediaType.ordinal == 1) AppPref.castVideoFree = AppPref.castVideoFree - 1
        } else AppPref.castOnlineFree = AppPref.castOnlineFree - 1
    }

    /**
     * Writes all seven values into the single FrameInfo in place, so each call replaces the
     * previous call's values. The result is secondary, since getLottieDrawable ignores the frame.
     */
    fun setBounds(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = primary as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getLottieDrawable(frameInfo)
    }

    /**
     * postValue delivers asynchronously on the main thread. The future completes only on SUCCESS
     * or FAILURE, so IN_PROGRESS updates just the live data.
     */
    fun onSessionChanged(state: Operation.State) {
        (primary as MutableLiveData<Operation.State>).postValue(state)
        val future = secondary as SettableFuture<Operation.State.SUCCESS>
        if (state is Operation.State.SUCCESS) {
            future.set(state)
        } else if (state is Operation.State.FAILURE) {
            future.setException(state.throwable)
        }
    }

    /**
     * A new key's node goes in just before the sentinel, at the tail that removeLast reads first.
     * An existing key gets offer() called and its node stays where it is. The value is appended to
     * the bucket, whose list is created on first use.
     */
    fun put(size: LruKey, value: Any?) {
        val upper = secondary as HashMap<LruKey, LinkedNode>
        var entry: LinkedNode? = upper[size]
        if (entry == null) {
            entry = LinkedNode(size)
            entry.prev = entry

            // Insert the new entry at the tail of the list.
            val head = primary as LinkedNode
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev!!.next = entry

            upper[size] = entry
        } else {
            size.offer()
        }

        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values!!.add(value)
    }


    /**
     * Walks from the tail toward the head and returns the newest value of the first bucket that
     * has one. Each empty bucket passed on the way is unlinked, removed from the map, and its key
     * offered. For example, with an empty tail bucket A before bucket B holding [x, y], A is
     * dropped and y is returned. It returns null once it reaches the sentinel.
     */
    fun removeLast(): Any? {
        val head = primary as LinkedNode
        var last: LinkedNode = head.prev!!
        while (last != head) {
            val count = last.values?.size ?: 0
            val remove: Any? = if (count > 0) last.values!!.removeAt(count - 1) else null
            if (remove != null) {
                return remove
            }

            // Drop the emptied entry from the list and the map.
            last.prev!!.next = last.next
            last.next!!.prev = last.prev

            val key = last.key
            (secondary as HashMap<LruKey, LinkedNode>).remove(key)
            key!!.offer()
            last = last.prev!!
        }
        return null
    }

    /**
     * Builds the update manager from the context held by primary's module and the one returned by
     * the provider in secondary.
     */
    override fun getAppUpdateManager(): Any {
        val context = ((primary as AppContextModule).contextProvider as HostContext).context
        val appUpdateManager = (secondary as Provider).getAppUpdateManager()

        return com.google.android.play.core.appupdate.f_2(
            context,
            appUpdateManager as com.google.android.play.core.appupdate.g
        )
    }

    /**
     * Returns 0 without any lookup when the client does not need Play services. Otherwise the
     * result for minApkVersion is cached. On a cache miss, a cached 0 for any higher version is
     * reused; for example, a cache of {20000: 0} answers 15000 with 0, while 25000 is queried and
     * then stored.
     */
    fun getPlayServicesErrorCode(context: Context, client: Api.Client): Int {
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(client)

        if (!client.requiresGooglePlayServices()) {
            return 0
        }
        val minApkVersion = client.minApkVersion

        val sparseIntArray = primary as SparseIntArray
        var result = sparseIntArray[minApkVersion, -1]
        if (result == -1) {
            // 0 when a higher version is already known to be available, else -1.
            var cached = 0

            var index = 0
            while (true) {
                if (index >= sparseIntArray.size()) {
                    cached = -1
                    break
                }
                val keyAt = sparseIntArray.keyAt(index)
                if (keyAt > minApkVersion && sparseIntArray[keyAt] == 0) {
                    break
                }

                index++
            }

            result = if (cached == -1) {
                (secondary as GoogleApiAvailabilityLight).isGooglePlayServicesAvailable(context, minApkVersion)
            } else {
                cached
            }
            sparseIntArray.put(minApkVersion, result)
            return result
        }

        return result
    }

    /**
     * Kind 27 lists each bucket from the head's next node to the tail as key and value count, such
     * as "GroupedLinkedMap( {a:2}, {b:0} )". Kind 5 prints nine strength entries. Other kinds use
     * Object's form.
     */
    override fun toString(): String {
        when (kind) {
            27 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as LinkedNode
                var current = head.next!!
                var hadAnyElements = false
                while (current != head) {
                    builder.append('{').append(current.key)
                        .append(':').append(if (current.values != null) current.values!!.size else 0)
                        .append("}, ")
                    current = current.next!!
                    hadAnyElements = true
                }
                if (hadAnyElements) {
                    // Removes the ", " left after the last bucket; when there are no buckets,
                    // nothing is removed.
                    builder.delete(builder.length - 2, builder.length)
                }

                return builder.append(" )").toString()
            }

            5 -> {
                var ret = "[ "
                if (primary as GoalVariable? != null) {
                    for (i in 0..8) {
                        ret = ret + (primary as GoalVariable).strengthVector[i] + " "
                    }
                }
                ret += "] "
                ret += primary as GoalVariable?

                return ret
            }
        }
        return super.toString()
    }

    /**
     * Kind 9: the permission request launcher that PermissionRegistry registered.
     */
    val launcher: ActivityResultLauncher<Array<String>>
        get() = primary as ActivityResultLauncher<Array<String>>

    /**
     * Kind 9: reports the permission as granted, for one the app already holds.
     */
    fun onGranted() {
        (secondary as () -> Unit).invoke()
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (instance == null) {
                // The kind 6 constructor leaves both slots null, so fresh maps are set here before
                // the instance is shared.
                val state = TaggedHolder(6)
                state.primary = HashMap<Any?, Any?>()
                state.secondary = HashMap<Any?, Any?>()
                instance = state
            }
            return instance!!
        }
    }
}
