/*
 * Bundles unrelated interface implementations in one class, with kind as its only field; kind is
 * set by the constructor and decides which value zza_3 returns. It feeds a ByteBuffer to media
 * extractors and metadata retrievers, builds SQLite open helpers, turns a map into an AppState,
 * hands out lists and log output, sizes card shadow padding, returns the ads singleton and runs a
 * Thrift client call. Only the Thrift parts work together: createClient wires a registrar client
 * to one protocol, and call sends a stop request through a RemotePlayerClient and reads its reply,
 * using the client's size counter as the sequence id.
 */
package app.media.bridge

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager as Z_2
import sqlite.FrameworkSQLiteOpenHelper

import app.delegate.ConnectionHandle
import app.delegate.TypedDelegate
import app.shared.RequestOptions
import app.thrift.protocol.AbstractProtocol

import cardshape.RoundedBackground
import cardshape.ShadowMath

import app.thrift.client.RemotePlayerClient

import app.media.call.ClientCall

import com.amazon.whisperlink.service.fling.media.SimplePlayer.stop_args
import com.amazon.whisperlink.service.fling.media.SimplePlayer.stop_result
import com.amazon.whisperlink.service.fling.media.SimplePlayerException
import com.bumptech.glide.manager.k_2
import com.bumptech.glide.manager.n_2
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.Y2
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import construct.InstanceFactory

import fxc.dev.fox_ads.AdsManager

import httplog.HttpLogger

import listfactory.ListFactory

import logplatform.LogPlatform

import measurement.FlagSupplier

import modes.Mode
import modes.ModeSettings

import pool.PoolFactory

import registrar.RegistrarClient

import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperCallback

import app.thrift.service.ClientFactory
import component.ComponentProvider

import org.apache.thrift.protocol.TMessage as MessageHeader
import org.apache.thrift.protocol.TProtocolUtil as ProtocolUtil

import transport.Transport

import tvapp.AppState

import tvparser.AppStateParser

import video.ByteBufferDataSource
import video.MediaSourceInitializer

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

import kotlin.math.ceil

import org.apache.thrift.TApplicationException
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.protocol.TStruct

class PlayerBridge(@JvmField val kind: Int) : MediaSourceInitializer, AppStateParser, ClientCall,
    OpenHelperFactory, HttpLogger, ClientFactory, n_2, ListFactory, PoolFactory, InstanceFactory,
    FlagSupplier {
    companion object {
        /**
         * Wraps the connection with Firebase Performance instrumentation, sends a GET and connects
         * before wrapping it in a handle. A malformed or unreachable URL fails here with
         * IOException, and a URL whose connection is not HTTP fails the cast.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: String): ConnectionHandle {
            val conn =
                FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return ConnectionHandle(conn)
        }
    }

    /**
     * Both arguments are ignored and kind becomes 13, which zza_3 sends to its default branch.
     */
    constructor(owner: k_2, manager: Z_2) : this(13)

    /**
     * Sets kind to 3, which also reaches the default branch of zza_3.
     */
    constructor() : this(3) {
        TypedDelegate(6)
        val settings = ModeSettings()
        settings.first = Mode.FIRST
        settings.second = Mode.SECOND
        settings.count = 0
    }

    /**
     * Each call returns a new mutable ArrayList, typed as Any for the interface; createItemList
     * behaves the same.
     */
    override fun createEmptyList(): Any {
        return ArrayList<Any>()
    }

    override fun createItemList(): Any {
        return ArrayList<Any>()
    }

    /**
     * Forwards to whatever logger LogPlatform.current holds at the moment of the call.
     */
    override fun logMessage(message: String) {
        LogPlatform.current.log(message)
    }

    /**
     * Passes the configuration's fields through in order. The casts throw if context, name or
     * callback is null, so such configurations fail here rather than in the helper.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context as Context,
            configuration.name as String,
            configuration.callback as OpenHelperCallback, configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
    }

    /**
     * Builds an AppState with false flags and no name, copies over only the keys that are present,
     * and returns it only when the id contains TV_APP_ID. For example, {"id": "x.TV_APP_ID",
     * "visible": true} yields visible true and running false, while a map without an id, or a null
     * map, yields null.
     */
    override fun parseConfig(contents: Map<*, *>?): Any? {
        val appState = AppState()
        appState.visible = false
        appState.mediaPlayer = false
        appState.running = false
        appState.appName = null
        if (contents != null) {
            // The id is read first but checked only at the end, so the other keys are parsed even
            // when the result is later discarded.
            val appId = contents["id"] as String?
            if (contents.containsKey("appName")) {
                appState.appName = contents["appName"] as String?
            }
            if (contents.containsKey("visible")) {
                // A key that is present with a null value stores null over the false default, and
                // a non-Boolean value throws ClassCastException.
                appState.visible = contents["visible"] as Boolean?
            }
            if (contents.containsKey("media_player")) {
                appState.mediaPlayer = contents["media_player"] as Boolean?
            }
            if (contents.containsKey("running")) {
                appState.running = contents["running"] as Boolean?
            }
            if (appId != null && appId.contains("TV_APP_ID")) {
                return appState
            }
        }
        return null
    }

    /**
     * The second argument must be a non-null ByteBuffer or the cast throws. The extractor then
     * reads media bytes straight from that buffer.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(source: MediaExtractor, o: Any?) {
        val buf = o as ByteBuffer
        source.setDataSource(ByteBufferDataSource(buf))
    }

    override fun setRetrieverSource(source: MediaMetadataRetriever, o: Any?) {
        val buf = o as ByteBuffer
        source.setDataSource(ByteBufferDataSource(buf))
    }

    /**
     * Chooses a value by kind. Before reading, each branch calls get() on its holder and casts the
     * result. Return types differ by branch: Boolean for 23, 25 and 26, Int for 24 and 27, String
     * for 28, and Long otherwise.
     */
    override fun zza_3(): Any {
        when (kind) {
            23 -> {
                S3_2.c.get() as U3_2
                return U3_2.j.a() as Boolean
            }
            24 -> {
                L2_2.c.get() as N2_2
                // toInt keeps only the low 32 bits of the Long, so values beyond Int range wrap.
                return (N2_2.Q.a() as Long).toInt()
            }
            25 -> {
                A3_2.c.get() as C3_2
                return C3_2.b.a() as Boolean
            }
            26 -> {
                W2_2.c.get() as Y2
                return Y2.a.a() as Boolean
            }
            27 -> {
                L2_2.c.get() as N2_2
                return (N2_2.T.a() as Long).toInt()
            }
            28 -> {
                L2_2.c.get() as N2_2
                return N2_2.c0.a() as String
            }
            else -> {
                // The default branch covers every kind outside 23 to 28, including the 3 and 13
                // set by the secondary constructors.
                L2_2.c.get() as N2_2
                return N2_2.x.a() as Long
            }
        }
    }

    /**
     * Syncs the card's rounded background with the new padding value and the card's flags, then
     * sets the holder's shadow padding from the result.
     */
    fun updateCardPadding(holder: RequestOptions, value: Float) {
        val cardView = holder.cardView as CardView
        val backgroundDelegate = holder.background as RoundedBackground
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The background is rebuilt only when the value or either flag changed, which avoids a
        // redundant bounds update and redraw.
        if (value != backgroundDelegate.padding || backgroundDelegate.insetForPadding != useCompatPadding || backgroundDelegate.insetForRadius != preventCornerOverlap) {
            backgroundDelegate.padding = value
            backgroundDelegate.insetForPadding = useCompatPadding
            backgroundDelegate.insetForRadius = preventCornerOverlap
            backgroundDelegate.updateBounds(null)
            backgroundDelegate.invalidateSelf()
        }
        // Without compat padding the card draws no inset, so all four sides are set to zero.
        if (!cardView.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Left and right use the horizontal amount and top and bottom use the vertical amount,
        // each rounded up. For example, a horizontal result of 2.3 gives 3 pixels on each side.
        holder.setShadowPadding(
            ceil(
                ShadowMath
                    .horizontalPadding(
                        backgroundDelegate.padding,
                        backgroundDelegate.radius,
                        cardView.getPreventCornerOverlap()
                    )
                    .toDouble()
            ).toInt(),
            ceil(
                ShadowMath
                    .verticalPadding(
                        backgroundDelegate.padding,
                        backgroundDelegate.radius,
                        cardView.getPreventCornerOverlap()
                    )
                    .toDouble()
            ).toInt(),
            ceil(
                ShadowMath
                    .horizontalPadding(
                        backgroundDelegate.padding,
                        backgroundDelegate.radius,
                        cardView.getPreventCornerOverlap()
                    )
                    .toDouble()
            ).toInt(),
            ceil(
                ShadowMath
                    .verticalPadding(
                        backgroundDelegate.padding,
                        backgroundDelegate.radius,
                        cardView.getPreventCornerOverlap()
                    )
                    .toDouble()
            ).toInt()
        )
    }

    /**
     * Returns the instance without locking when it exists. Otherwise it reads it again under a
     * lock on this bridge and throws AssertionError if initialization has not run yet.
     */
    fun getAdsInstance(): AdsManager {
        return AdsManager.instance ?: synchronized(this@PlayerBridge) {
            AdsManager.instance
                ?: throw AssertionError("You have to call initialize first")
        }
    }

    /**
     * The same protocol object serves as both input and output, so requests and replies share one
     * channel.
     */
    override fun createClient(protocol: AbstractProtocol<*>): ComponentProvider {
        val client = RegistrarClient()
        client.inputProtocol = protocol
        client.outputProtocol = protocol
        return client
    }

    // The registrar client speaks through the engine's protocol (createClient), not libthrift's.
    override fun getClient(protocol: TProtocol): ComponentProvider = throw UnsupportedOperationException()

    /**
     * Runs one stop call: it writes a CALL message with an empty argument struct, flushes it, then
     * reads the reply. It rethrows a server application error, rejects a reply with a mismatched
     * sequence id, and throws a SimplePlayerException sent in field 1; otherwise it returns null.
     */
    override fun call(client: RemotePlayerClient): Any? {
        // Message type 1 is Thrift's CALL. The pre-increment both advances the client's counter
        // and uses the new value, so a size of 4 sends sequence id 5 and expects 5 back.
        val message = MessageHeader("stop", 1.toByte(), ++client.size)
        val output = client.tail
        output.writeMessageBegin(message)
        // stop takes no arguments, so only an empty struct is written
        stop_args()
        output.writeStructBegin(TStruct("stop_args"))
        output.writeFieldStop()
        output.writeStructEnd()
        output.writeMessageEnd()
        output.transport.flush()
        val input = client.head
        val header = input.readMessageBegin()
        // Type 3 is Thrift's EXCEPTION message. Its TApplicationException is read and the message
        // is closed before the throw, so the stream stays aligned.
        if (header.type.toInt() == 3) {
            val exception = TApplicationException.readFrom(input)
            input.readMessageEnd()
            throw exception
        }
        // Error code 4 is Thrift's BAD_SEQUENCE_ID. The check compares against the counter as
        // incremented above.
        if (header.seqid != client.size) {
            throw TApplicationException(4, "stop failed: out of sequence response")
        }
        val result = stop_result()
        input.readStructBegin()
        while (true) {
            val fieldHeader = input.readFieldBegin()
            val type = fieldHeader.type
            // Field type 0 is STOP, which marks the end of the result struct. Only then is any
            // stored exception thrown, so the whole reply is consumed first.
            if (type.toInt() == 0) {
                input.readStructEnd()
                input.readMessageEnd()
                val exception = result.b
                if (exception != null) {
                    throw exception
                }
                return null
            }
            // Field 1 is decoded only when its type is 12 (STRUCT). Any other id or type is
            // skipped by its wire type, so unknown fields from newer servers are passed over.
            if (fieldHeader.id.toInt() != 1) {
                ProtocolUtil.skip(input, type)
            } else if (type.toInt() == 12) {
                val exception = SimplePlayerException()
                result.b = exception
                exception.a(input)
            } else {
                ProtocolUtil.skip(input, type)
            }
            input.readFieldEnd()
        }
    }
}
