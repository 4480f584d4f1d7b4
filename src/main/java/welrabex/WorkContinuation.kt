/*
 * Holds a list of work requests together with their ids as strings, which are captured once in
 * request order when the object is constructed.
 */
package welrabex

import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import app.work.WorkRequestRecord

import continuation.ConnectionManager

import java.util.ArrayList
import java.util.HashSet

/**
 * A group of work requests, tracked by their ids.
 */
internal class WorkContinuation : ConnectionManager {
    val workManager: WorkManagerImpl
    val requests: MutableList<out WorkRequestRecord?>
    val ids: ArrayList<String?>
    val allIds: ArrayList<String>
    /**
     * Starts false for every new group.
     */
    var isEnqueued: Boolean = false

    constructor(workManager: WorkManagerImpl, requests: MutableList<out WorkRequestRecord?>) {
        this.workManager = workManager
        this.requests = requests
        // Every entry must be non-null or the !! throws a NullPointerException. ids and allIds
        // start with the same content, so two requests give two identical two-element lists.
        ids = ArrayList<String?>(requests.size)
        allIds = ArrayList<String>()
        for (i in requests.indices) {
            val id: String = requests.get(i)!!.id.toString()
            ids.add(id)
            allIds.add(id)
        }
    }

    companion object {
        val TAG: String = Logger.tagWithPrefix("WorkContinuationImpl")

        /**
         * Returns a new, empty set of ids.
         */
        @JvmStatic
        fun createIdSet(continuation: WorkContinuation): MutableSet<String> {
            val ids: MutableSet<String> = HashSet<String>()
            return ids
        }
    }
}
