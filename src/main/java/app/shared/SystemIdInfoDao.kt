/*
 * Holds a kind tag and four untyped slots (owner, delegate, store, state), and each constructor
 * fills them for a different role: a Room DAO for SystemIdInfo rows, a resolve callback that
 * starts a socket connect, a client registry, listener sets, an emoji metadata index, a nested
 * variable scope for script evaluation, receiver and network trackers, or a view binding. Each
 * method casts the slots to the types its role expects, so calling it on an instance built for
 * another role throws. Scopes chain to their parent through owner, and variable lookups and writes
 * walk that chain from the innermost scope outward.
 */
package app.shared

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.s
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.viewbinding.ViewBinding
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import callbacks.ResultCallback
import callbacks.SettableFuture
import clients.Client
import connect.ConnectListener
import constraints.NetworkTracker
import constraints.NetworkTrackerLog
import constraints.ReceiverTracker
import holders.StateHolder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import metadata.EmojiMetadataTable
import persistence.InsertAdapter
import persistence.SharedQuery
import tables.EmojiMetadataEntry
import tasks.CancelHandle
import tasks.ConnectTask
import text.StringFormatter
import connection.AppUtils
import app.views.ViewLookup
import fxc.dev.app.R

class SystemIdInfoDao : ResultCallback, ViewBinding {

    /**
     * Set once by each constructor; getRoot and toString branch on it, and it tells which slot
     * types the other methods may assume.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of each slot depends on kind: owner is the root view for bindings, the database
     * for kind 0, the client map for kind 3 and the parent scope for kind 6.
     */
    @JvmField
    var owner: Any? = null
    @JvmField
    var delegate: Any? = null
    @JvmField
    var store: Any? = null
    @JvmField
    var state: Any? = null

    constructor(
        owner: Any?,
        delegate: Any?,
        store: Any?,
        state: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.owner = owner
        this.delegate = delegate
        this.store = store
        this.state = state
    }

    /**
     * Only kind 8 is rooted in a CardView; every other kind, including ones that are not bindings,
     * casts owner to ConstraintLayout and fails if it is not one.
     */
    override fun getRoot(): View = when (kind) {
        8 -> owner as CardView
        7 -> owner as ConstraintLayout
        else -> owner as ConstraintLayout
    }

    /** Kind 8 (language row): the flag icon, the check mark and the title views. */
    val languageIcon: ImageView get() = delegate as ImageView
    val languageSubtitle: ImageView get() = store as ImageView
    val languageTitle: TextView get() = state as TextView

    /**
     * Caches in store the first client whose isHost is true, and later calls return it without
     * rescanning. With no host the result is null and the map is scanned again on the next call.
     * With several hosts, HashMap iteration order decides which one is picked.
     */
    fun getActiveGenerationId(): Client? {
        if (store != null) return store as Client?
        for (e in (owner as HashMap<*, *>).values) {
            val client = e as Client
            if (client.isHost) { store = client; break }
        }
        return store as Client?
    }

    /**
     * Binds the id to parameter 1 and the generation to parameter 2, and maps only the first row
     * to a SystemIdInfo, so no match gives null; for example ("w1", 2) returns the row stored for
     * w1 at generation 2.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        if (id.workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id.workSpecId)
        }
        statement.bindLong(2, id.generation.toLong())
        val db: RoomDatabase = owner as WorkDatabase_Impl
        // Room throws here when called on the main thread, so callers must run this query in the
        // background.
        db.assertNotMainThread()
        val cursor: Cursor = db.query(statement, null)
        try {
            val workSpecIdIdx = getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIdx = getColumnIndexOrThrow(cursor, "generation")
            val systemIdIdx = getColumnIndexOrThrow(cursor, "system_id")
            var result: SystemIdInfo? = null
            if (cursor.moveToFirst()) {
                result = SystemIdInfo(
                    cursor.getString(workSpecIdIdx),
                    cursor.getInt(generationIdx),
                    cursor.getInt(systemIdIdx)
                )
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Callback handling resolved address.
     *
     * @param exception exception during resolve,
     *                  `null` if no exception
     * @param result resolved address if any
     */
    override fun onResult(exception: Exception?, result: Any?) {
        // On failure the listener and the future both receive the exception. On success the
        // resolved host is paired with the port of the unresolved address in store, and a
        // ConnectTask is posted to the server instead of being run inside this callback. The
        // future then gets the task's cancel handle as its parent.
        val address = result as InetAddress?
        val d = delegate as SettableFuture
        val c = owner as ConnectListener
        if (exception != null) {
            c.onConnected(exception, null)
            d.setComplete(exception, null)
        } else {
            // Example: an unresolved address on port 8080 and a resolved host give a socket
            // address for that host on port 8080.
            val address1 = InetSocketAddress(address, (store as InetSocketAddress).port)
            val g = state as com.koushikdutta.async.AsyncServer
            val cancellable = CancelHandle()
            g.post(ConnectTask(g, cancellable, c, address1, 0))
            d.setParent(cancellable)
        }
    }

    /**
     * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * insert back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val db: RoomDatabase = owner as WorkDatabase_Impl
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            (delegate as InsertAdapter).insert(systemIdInfo)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Looks up this client by the id in delegate and replaces state only when the map holds a
     * different object. If the id is null or absent, the last cached client, or null, is returned.
     */
    fun getCachedGeneration(): Client? {
        val id = delegate as String?
        if (id != null) {
            val cached = (owner as HashMap<*, *>)[id] as Client?
            if (cached != null && cached != state) {
                state = cached
            }
        }
        return state as Client?
    }

    // Only null entries are accepted; each one is reported as a failed listener call.
    fun fireEvents() {
        // Holding the collection's own lock keeps other threads that synchronize on it from
        // changing it while it is iterated.
        synchronized(store as Set<*>) {
            for (listener in store as Set<*>) {
                if (listener != null) {
                    throw ClassCastException()
                }
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    AppUtils.logError(
                        "EventManager",
                        "Exception when calling listener :" + null,
                        null
                    )
                }
            }
        }
    }

    // Only null entries are accepted; each one is reported as a failed listener call.
    fun fireEventsOnce() {
        // Steps are identical to fireEvents: a non-null entry ends the loop with
        // ClassCastException, while each null entry logs one error and the loop continues.
        synchronized(store as Set<*>) {
            for (listener in store as Set<*>) {
                if (listener != null) {
                    throw ClassCastException()
                }
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    AppUtils.logError(
                        "EventManager",
                        "Exception when calling listener :" + null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Evaluates the children in the order e.t() yields their keys, each within this scope, and
     * returns the last result. The loop stops at the first result that is an h, and with no
     * children the result stays b8.
     */
    fun evaluateChildren(e: com.google.android.gms.internal.measurement.e_2): com.google.android.gms.internal.measurement.n_2 {
        var result: com.google.android.gms.internal.measurement.n_2 = com.google.android.gms.internal.measurement.n_2.b8
        for (key in e.t()) {
            val childAst = e.i(key as Int)
            result = (delegate as ScriptEvaluator).evaluate(this, childAst)
            if (result is com.google.android.gms.internal.measurement.h) {
                break
            }
        }
        return result
    }

    fun evaluate(ast: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        return (delegate as ScriptEvaluator).evaluate(this, ast)
    }

    /**
     * Checks this scope's store first, then each parent through owner, so the innermost binding
     * wins; a name found nowhere throws IllegalArgumentException, such as "x is not defined".
     */
    fun resolveVariable(key: String): com.google.android.gms.internal.measurement.n_2? {
        var scope: SystemIdInfoDao? = this
        while (scope != null) {
            val store = scope.store as HashMap<String, com.google.android.gms.internal.measurement.n_2?>
            if (store.containsKey(key)) {
                return store[key]
            }
            scope = scope.owner as SystemIdInfoDao?
        }
        throw IllegalArgumentException(StringFormatter.concat(key, " is not defined"))
    }

    /**
     * The child starts with empty maps and sees parent bindings only through lookups along owner.
     */
    fun createChildScope(): SystemIdInfoDao {
        return SystemIdInfoDao(this, delegate as ScriptEvaluator)
    }

    /**
     * Writes only to this scope. Names present in state are left untouched, and a null value
     * removes the local binding, which can make a parent's binding of the same name visible again.
     */
    fun setLocalVariable(key: String, value: com.google.android.gms.internal.measurement.n_2?) {
        if ((state as HashMap<*, *>).containsKey(key)) return
        val store = store as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if (value == null) {
            store.remove(key)
        } else {
            store[key] = value
        }
    }

    fun hasVariable(key: String): Boolean {
        var scope: SystemIdInfoDao? = this
        while (scope != null) {
            if ((scope.store as HashMap<*, *>).containsKey(key)) return true
            scope = scope.owner as SystemIdInfoDao?
        }
        return false
    }

    /**
     * Example: if only the parent defines x, the first pass finds no x here and sees
     * parent.hasVariable return true, so it moves to the parent, finds x and writes there. If no
     * scope defines x, the loop stops at once and x becomes local to this scope. Because
     * hasVariable checks the whole chain, the climb passes parents that lack the name.
     */
    fun setVariable(key: String, value: com.google.android.gms.internal.measurement.n_2?) {
        // Move up to the enclosing scope that already defines the name, if any.
        var scope = this
        while (true) {
            if ((scope.store as HashMap<*, *>).containsKey(key)) break
            val parent = scope.owner as SystemIdInfoDao?
            if (parent == null || !parent.hasVariable(key)) break
            scope = parent
        }
        // The state map of the chosen scope blocks the write, just as it does in setLocalVariable.
        if ((scope.state as HashMap<*, *>).containsKey(key)) return
        val store = scope.store as HashMap<String, com.google.android.gms.internal.measurement.n_2>
        if (value == null) {
            store.remove(key)
        } else {
            store[key] = value
        }
    }

    /**
     * For kind 3 the host part calls getActiveGenerationId, so printing can fill the host cache in
     * store as a side effect.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> "Clients(clients=" + (owner as HashMap<*, *>) + ", myClientId=" + (delegate as String?) + ", host=" + getActiveGenerationId() + ")"
            else -> super.toString()
        }
    }

    /**
     * Kind 6 scope: store holds the bindings, state holds the names that writes must skip, and
     * owner links to the parent, or is null at the root.
     */
    constructor(parent: SystemIdInfoDao?, evaluator: ScriptEvaluator) {
        kind = 6
        store = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        state = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        owner = parent
        delegate = evaluator
    }

    /**
     * Kind 0: insertSystemIdInfo uses the insert adapter in delegate, and every helper is built on
     * the given database.
     */
    constructor(db: WorkDatabase_Impl) {
        kind = 0
        owner = db
        delegate = InsertAdapter(db, 3)
        store = SharedQuery(db, 2)
        state = SharedQuery(db, 3)
    }

    /**
     * Only kinds 3 and 4 fill slots here; any other kind leaves all four slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> owner = HashMap<String, Client>()
            4 -> {
                Collections.synchronizedSet(HashSet<Any?>())
                owner = Collections.synchronizedSet(HashSet<Any?>())
                delegate = StringFormatter.newCollection()
                store = StringFormatter.newCollection()
                Collections.synchronizedSet(HashSet<Any?>())
                state = Collections.synchronizedSet(HashSet<Any?>())
                Collections.synchronizedSet(HashSet<Any?>())
            }
        }
    }

    /**
     * Kind 10: every tracker is built on the application context, so it keeps no shorter-lived
     * context alive; the receiver trackers differ only by their third argument.
     */
    constructor(context: Context, taskExecutor: com.google.android.play.core.appupdate.d_2) {
        kind = 10
        val firstTracker = ReceiverTracker(context.applicationContext, taskExecutor, 0)
        val secondTracker = ReceiverTracker(context.applicationContext, taskExecutor, 1)
        val networkTag = NetworkTrackerLog.tag
        val networkTracker = NetworkTracker(context.applicationContext, taskExecutor)
        val thirdTracker = ReceiverTracker(context.applicationContext, taskExecutor, 2)
        owner = firstTracker
        delegate = secondTracker
        store = networkTracker
        state = thirdTracker
    }

    constructor(context: Context) {
        kind = 11
        store = AtomicReference<Any?>(null)
        state = StateHolder()
        delegate = context
    }

    constructor(typeface: Typeface, input: EmojiMetadataTable) {
        kind = 5
        state = typeface
        owner = input
        store = androidx.emoji2.text.p_2(1024)
        // An offset of 0 means the field is absent and the count becomes 0. Otherwise the int at
        // the field is a relative offset to the vector, whose first int is read as its length.
        val startPos = input.offset(6)
        val capacity = if (startPos != 0) {
            val vectorOffset = startPos + input.position
            (input.buffer as ByteBuffer).getInt((input.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset)
        } else {
            0
        }
        // two chars reserved per entry
        delegate = CharArray(capacity * 2)

        val metaStartPos = input.offset(6)
        val metaCapacity = if (metaStartPos != 0) {
            val vectorOffset = metaStartPos + input.position
            (input.buffer as ByteBuffer).getInt((input.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset)
        } else {
            0
        }

        // Iterating Metadata
        for (range in 0 until metaCapacity) {
            val meta = s(this, range)
            val readableBuffer: EmojiMetadataEntry = meta.c()
            val o = readableBuffer.offset(4)
            val codePoint = if (o != 0) (readableBuffer.buffer as ByteBuffer).getInt(o + readableBuffer.position) else 0
            // Character.toChars writes one char, or two for a code point above U+FFFF, so slot
            // range * 2 holds either. For example, entry 3 starts at index 6, and a count of 4
            // gives an 8-char array.
            Character.toChars(codePoint, delegate as CharArray, range * 2)
            // Throws IllegalArgumentException when meta.b() is not positive, before end is derived
            // from it.
            androidx.core.util.Preconditions.checkArgument(meta.b() > 0, "invalid metadata codepoint length")
            val end = meta.b() - 1
            (store as androidx.emoji2.text.p_2).a(meta, 0, end)
        }
    }

    constructor(
        server: com.koushikdutta.async.AsyncServer,
        listener: ConnectListener,
        future: SettableFuture,
        address: InetSocketAddress
    ) {
        // Kind 1: the slots hold everything onResult needs to connect once the host name resolves.
        kind = 1
        state = server
        owner = listener
        delegate = future
        store = address
    }

    companion object {
        @JvmStatic
        fun bind(view: View): SystemIdInfoDao {
            var missingId = R.id.gyroscopeCard
            val gyroscopeCard = ViewLookup.findChildViewById(R.id.gyroscopeCard, view) as ImageView?
            if (gyroscopeCard != null) {
                missingId = R.id.proximitySeekBar
                val proximitySeekBar = ViewLookup.findChildViewById(R.id.proximitySeekBar, view) as ProgressBar?
                if (proximitySeekBar != null) {
                    missingId = R.id.proximitySwitch
                    val proximitySwitch = ViewLookup.findChildViewById(R.id.proximitySwitch, view) as ImageView?
                    if (proximitySwitch != null) {
                        return SystemIdInfoDao(view as ConstraintLayout, gyroscopeCard, proximitySeekBar, proximitySwitch, 9)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
