/*
 * Adapts one class to many callback interfaces, with the constructor's type number choosing the
 * branch that create, then and apply run. create hands the dependency container to a registrar
 * factory. apply either reads transport contexts that have pending events out of SQLite,
 * serializes a protobuf message into an exactly sized byte array, or forwards an ad object to a
 * static accessor. The failure callbacks and the skip-view callback do not look at type at all.
 */
package app.transport.cursor

import callback.ResultCallback
import inject.DependencyContainer
import components.InstanceFactory
import function.ValueFunction
import logging.Logger
import logging.LoggerHolder
import mapping.ValueMapper
import message.ProtoMessage
import com.google.android.datatransport.runtime.util.PriorityMapping
import store.StoreFunction
import store.StoreOperation
import com.google.android.datatransport.runtime.TransportContext

import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.ub
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.x
import com.google.firebase.datatransport.TransportRegistrarFactories as TransportRegistrar
import com.google.firebase.installations.InstallationsRegistrarFactories as FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.protobuf.m_2

import java.io.IOException

// One class serving several callbacks; `type` picks which behaviour each call performs.
class MultiTaskHelper(val type: Int) : InstanceFactory, StoreFunction, ValueMapper, StoreOperation,
    OnFailureListener, ub.b_2<com.applovin.impl.adview.b_2>, ValueFunction, x, Continuation<Any?, Any?>,
    ResultCallback {
    /**
     * Types 0, 1, 2 and 4 each pick a registrar factory; any other value, including 3, falls to
     * the perf registrar.
     */
    override fun create(p: DependencyContainer): Any? = when (type) {
        0 -> TransportRegistrar.c(p)
        1 -> TransportRegistrar.b(p)
        2 -> TransportRegistrar.a(p)
        4 -> FirebaseInstallationsRegistrar.a(p)
        else -> FirebasePerfRegistrar.a(p)
    }

    /**
     * The exception is ignored and nothing is returned.
     */
    override fun a(e: Exception) = Unit
    override fun onFailure(it: Exception) {
        LoggerHolder.logger
        it.toString()
        Logger.log()
    }
    /**
     * The task is never inspected: type 27 always yields 403 and every other type yields -1.
     */
    override fun then(task: Task<Any?>): Any? = when (type) {
        27 -> 403
        else -> -1
    }

    override fun apply(p: Any): Any? {
        return when (type) {
            6 -> {
                // Type 6 needs an SQLiteDatabase argument; anything else fails the cast with
                // ClassCastException.
                val compatSQLiteDatabase = p as SQLiteDatabase
                // The join with events plus DISTINCT returns each context that has at least one
                // event, once; an empty events table gives an empty list.
                val cursorWrapper = compatSQLiteDatabase.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val arrayList = ArrayList<Any?>()
                try {
                    while (cursorWrapper.moveToNext()) {
                        val builder = TransportContext.builder()
                        // Column indices follow the SELECT order, so _id at index 0 is read by the
                        // query but never copied into the builder.
                        builder.setBackendName(cursorWrapper.getString(1))
                        builder.setPriority(PriorityMapping.valueOf(cursorWrapper.getInt(2)))
                        val string = cursorWrapper.getString(3)
                        // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT); a NULL
                        // column leaves the extras null rather than an empty array.
                        builder.setExtras(if (string == null) null else Base64.decode(string, 0))
                        arrayList.add(builder.build())
                    }
                    arrayList
                } finally {
                    // The cursor is closed even when a row fails to decode partway through the
                    // loop.
                    cursorWrapper.close()
                }
            }

            8 -> {
                val serializable: m_2 = p as ProtoMessage
                try {
                    val j = serializable.h(null)
                    // The array gets exactly j bytes, and d receives both the array and j; the
                    // result is accepted only if d.f ends equal to j.
                    val bArr = ByteArray(j)
                    val d = com.google.protobuf.d_2(bArr, j)
                    serializable.i(d)
                    if (j - d.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    bArr
                } catch (e: IOException) {
                    // The IOException is rethrown as an unchecked RuntimeException that keeps it
                    // as the cause.
                    throw RuntimeException(
                        "Serializing " + ProtoMessage::class.java.name + " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }

            // Types 15 to 24 each pass the tl argument to a different static method on b_2; any
            // other type goes to AppLovinNativeAdImpl.x.
            15 -> com.applovin.impl.sdk.ad.b_2.C(p as tl)
            16 -> com.applovin.impl.sdk.ad.b_2.G(p as tl)
            17 -> com.applovin.impl.sdk.ad.b_2.x(p as tl)
            18 -> com.applovin.impl.sdk.ad.b_2.I(p as tl)
            19 -> com.applovin.impl.sdk.ad.b_2.y(p as tl)
            20 -> com.applovin.impl.sdk.ad.b_2.R(p as tl)
            21 -> com.applovin.impl.sdk.ad.b_2.P(p as tl)
            22 -> com.applovin.impl.sdk.ad.b_2.N(p as tl)
            23 -> com.applovin.impl.sdk.ad.b_2.O(p as tl)
            24 -> com.applovin.impl.sdk.ad.b_2.B(p as tl)
            else -> AppLovinNativeAdImpl.x(p as tl)
        }
    }

    /**
     * Forwards to tr.d no matter what type is.
     */
    override fun a(skipView: com.applovin.impl.adview.b_2) {
       tr.d(skipView)
    }
}
