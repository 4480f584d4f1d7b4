/*
 * Gathers stateless static helpers alongside an enqueue method for work requests. The helpers
 * cover long clamping, capacity growth, ad error construction, dropping Room FTS triggers, TLS
 * name mapping, Hilt entry-point lookup, date format building, sorted joining and range builders.
 * enqueue requires the instance to actually be a WorkManagerImpl. It wraps the single request in a
 * WorkContinuation and hands an EnqueueRunnable to the manager's task executor, or only logs the
 * ids when that continuation is already enqueued. The two companion fields are process-wide and
 * start null.
 */
package app.work

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.EditText
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.ads.AdError
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import com.google.gson.Gson
import okhttp3.TlsVersion
import dagger.hilt.EntryPoints
import app.transport.ProcessorUtils
import welrabex.WorkContinuation
import androidx.work.impl.WorkManagerImpl
import workutils.EnqueueRunnable

abstract class WorkEnqueueBase {
    companion object {
        @JvmField var sharedStrings: Array<String>? = null

        @JvmField var serializerConfig: Gson? = null

        /** Clamps [value] to the range -(Long.MAX_VALUE / 2)..(Long.MAX_VALUE / 2). */
        @JvmStatic
        fun clampLong(value: Long): Long {
            return when {
                // For example, Long.MAX_VALUE comes back as 4611686018427387903, and
                // Long.MIN_VALUE as its negation.
                value < -(Long.MAX_VALUE / 2) -> -(Long.MAX_VALUE / 2)
                value > Long.MAX_VALUE / 2 -> Long.MAX_VALUE / 2
                else -> value
            }
        }

        @JvmStatic
        fun mintegralError(errorCode: Int, errorMessage: String): AdError {
            // The third AdError argument is the error domain string, which tags which mediation
            // source raised the error.
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.mintegral")
        }

        @JvmStatic
        fun mbridgeError(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.mbridge.msdk")
        }

        /** Drops Room's FTS content-sync triggers. */
        @JvmStatic
        fun dropFtsSyncTriggers(supportDb: SupportSQLiteDatabase): Unit {
            // All names are read before any DROP runs, so the cursor over sqlite_master is closed
            // before the schema changes.
            val triggerNames = buildList<String> {
                supportDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }

            for (triggerName in triggerNames) {
                // Only triggers carrying Room's FTS content-sync prefix are dropped; every other
                // trigger is left in place.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    supportDb.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        fun growCapacity(currentCapacity: Int, neededCapacity: Int): Int {
            // A negative neededCapacity means the required size already overflowed int.
            if (neededCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }

            // Grows by roughly 1.5x plus one, so current 10 gives 16. If that still falls short,
            // the next power of two at or above neededCapacity is used. For current 10 and needed
            // 40: 16 < 40, highestOneBit(39) is 32, and shifting left gives 64.
            var newCapacity = currentCapacity + (currentCapacity shr 1) + 1

            if (newCapacity < neededCapacity) {
                val nextPowerOfTwo = Integer.highestOneBit(neededCapacity - 1) shl 1
                newCapacity = nextPowerOfTwo
            }

            // Overflow turns the result negative, for instance 1.5x of a huge capacity or shifting
            // 2^30 left, and it is capped at Integer.MAX_VALUE.
            return if (newCapacity < 0) {
                Integer.MAX_VALUE
            } else {
                newCapacity
            }
        }

        /**
         * Maps JVM protocol names to OkHttp's TlsVersion. Any unlisted name throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun toTlsVersion(javaName: String): TlsVersion = when (javaName) {
            "SSLv3" -> TlsVersion.SSL_3_0
            "TLSv1" -> TlsVersion.TLS_1_0
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.3" -> TlsVersion.TLS_1_3
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        @JvmStatic
        fun <T> resolveApplicationObject(context: Context, componentClass: Class<T>): T {
            // Uses applicationContext directly when it is an Application. Otherwise it unwraps
            // ContextWrapper base contexts until one is. The sequence ends at the first context
            // that is not a wrapper, and finding no Application throws IllegalStateException
            // through error().
            val application =
                (context.applicationContext as? Application)
                    ?: generateSequence(context.applicationContext) { (it as? ContextWrapper)?.baseContext }
                        .firstNotNullOfOrNull { it as? Application }
                    ?: error("Could not find an Application in the given context: ${context.applicationContext}")
            // Returns the Hilt entry point of type componentClass from the application's
            // component.
            return EntryPoints.get(application, componentClass)
        }

        /** Styles follow java.text.DateFormat: 0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT. */
        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // Each date pattern ends in a space so the time pattern can be appended directly.
            // Styles 2 and 3, for example, give "MMM d, yyyy h:mm a".
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy "
                1 -> "MMMM d, yyyy "
                2 -> "MMM d, yyyy "
                3 -> "M/d/yy "
                else -> throw IllegalArgumentException(ProcessorUtils.concatInt(dateStyle, "Unknown DateFormat style: "))
            }
            val timePattern = when (timeStyle) {
                // FULL and LONG time styles share one pattern, the only one that includes the time
                // zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException(ProcessorUtils.concatInt(timeStyle, "Unknown DateFormat style: "))
            }

            val pattern = "$datePattern$timePattern"
            // Locale.US fixes the month names and the AM/PM markers, whatever the device locale
            // is.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun hasInputType(edittext: EditText): Boolean {
            // True for every input type except TYPE_NULL.
            return edittext.inputType != android.text.InputType.TYPE_NULL
        }

        @JvmStatic
        fun joinSorted(sharedPreferences: HashSet<String>): String {
            // Sorts a copy, so the caller's set is untouched and the output order is stable. A
            // space is written before each element and trim removes the leading one, so {"b","a"}
            // gives "a b" and an empty set gives "". trim also strips whitespace and control
            // characters at the outer ends of the first and last elements.
            val list = ArrayList<String>(sharedPreferences)
            Collections.sort(list)
            val joinedString = StringBuilder(list.size * 16)

            for (j in 0 until list.size) {
                if (j < list.size) {
                    joinedString.append(" ")
                }
                joinedString.append(list[j])
            }
            return joinedString.toString().trim { it <= ' ' }
        }

        @JvmStatic
        infix fun IntRange.withStep(step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            val intStep = if (this.step > 0) step else -step
            return IntProgression.fromClosedRange(first, last, intStep)
        }

        /** Range from the receiver up to, but not including, [to]. */
        @JvmStatic
        infix fun Int.untilExclusive(to: Int): IntRange {
            // Int.MIN_VALUE yields EMPTY, because to - 1 would wrap to Int.MAX_VALUE. Otherwise 3
            // untilExclusive 6 gives 3..5.
            if (to <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(this, to - 1)
        }
    }

    open fun enqueue(workRequest: WorkRequestRecord) {
        val list: MutableList<WorkRequestRecord> = Collections.singletonList(workRequest)
        // Throws ClassCastException unless this object is a WorkManagerImpl.
        val workManager = this as WorkManagerImpl
        if (list.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = WorkContinuation(workManager, list)
        // A continuation is queued at most once. One already enqueued only logs a warning that
        // lists its ids.
        if (!continuation.isEnqueued) {
            val runnable = EnqueueRunnable(continuation)
            // The runnable runs on the manager's task thread, so enqueue returns without waiting
            // for it.
            workManager.workTaskExecutor.executeOnTaskThread(runnable)
        } else {
            val logger = androidx.work.Logger.get()
            val message = "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            logger.warning(WorkContinuation.TAG, message)
        }
    }
}
