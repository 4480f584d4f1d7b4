/*
 * Dispatches on kind only in get(); every other method acts the same for any kind. The other
 * methods write a GIF's source bytes to a file, build Thrift clients and make a getMediaInfo call
 * on them, decode a map into a record, clear pooled lists, make sorted concurrent maps and turn
 * hex or UTF-8 text into ByteString. The Thrift call writes a request, flushes, then reads the
 * reply from the same client.
 */
package app.media

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import app.adapter.DelegatingLoader
import app.adapter.FontLoader
import app.callback.Callback
import app.collect2.Delays
import app.collect2.InstanceSupplier
import app.collect2.Preconditions
import app.collect2.ValueSupplier
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import storage.CorruptionHandler
import app.delegate.TypedDelegate
import app.encode.EncodeOptions
import app.encode.ResourceEncoder
import app.factory.MapFactory
import app.font.FontCaches
import app.font.FontResolver
import app.font.FontScopeDefaults
import app.font.TypefaceAdapter
import app.gif.GifDrawable
import app.gif.GifFrameLoader
import app.hex.HexDigits
import app.json.JsonMaps
import app.json.MapDecoder
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.RemoteUrl
import app.media.call.ClientCall
import app.media.info.MediaInfo
import app.pool.Resetter
import app.resource.Resource
import app.span.SpannableText
import org.apache.thrift.protocol.TProtocolUtil
import org.apache.thrift.protocol.TMessage
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.protocol.TStruct
import app.thrift.client.RemotePlayerClient
import app.thrift.protocol.AbstractProtocol
import app.thrift.service.ClientFactory
import component.ComponentProvider
import org.apache.thrift.transport.TTransport
import com.bumptech.glide.util.ByteBufferUtil
import app.view.WindowInsetsAnimation
import com.amazon.whisperlink.service.fling.media.SimplePlayer
import com.amazon.whisperlink.service.fling.media.SimplePlayerException
import com.amazon.whisperlink.service.fling.media.SimplePlayerMediaInfo
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.Y2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import okio.ByteString
import org.apache.thrift.TApplicationException
import org.java_websocket.client.a_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.EmptyCoroutineContext
import registrar.RegistrarCbClient

// Shared implementation of several small adapters; kind selects the variant an instance serves.
class MultiServiceAdapter : LoaderFactory, TypefaceAdapter, ResourceEncoder, MapDecoder, Resetter, ClientFactory,
    ClientCall, ValueSupplier, a_2, MapFactory, CorruptionHandler, Callback {

    /**
     * The View constructor sets 15, the font constructor 3, and the Int constructor stores its
     * argument as is.
     */
    val kind: Int

    constructor(p: Int) {
        kind = p
    }

    /**
     * On API 30 and above the view goes to a WindowInsetsAnimation; below that a TypedDelegate is
     * built instead. Neither object is kept.
     */
    constructor(view: View?) {
        kind = 15
        when {
            Build.VERSION.SDK_INT >= 30 -> {
                WindowInsetsAnimation(view, 27).view = view
            }

            else -> {
                TypedDelegate(view, 27)
            }
        }
    }


    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy  = EncodeStrategy.SOURCE

    /**
     * Copies the decoder's data through a read-only view, so the decoder's own buffer position
     * does not move. Returns false only on IOException, logged when the GifEncoder tag is enabled
     * at WARN (5); data that is not a Resource holding a GifDrawable fails a cast and throws.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as Resource).get() as GifDrawable
        var bool = true
        try {
            ByteBufferUtil.toFile((drawable.state.frameLoader as GifFrameLoader).decoder.data.asReadOnlyBuffer(), file)
        } catch (e: IOException) {
            bool = false
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return bool
    }

    // Builds the font loading scope; the caches and the scope are read but not kept.
    constructor(fontLoader: FontLoader, resolver: FontResolver) {
        kind = 3
        val typefaceRequestCache = FontCaches.typefaceRequestCache
        val asyncTypefaceCache = FontCaches.asyncTypefaceCache
        val injectedContext = EmptyCoroutineContext
        val handler = FontScopeDefaults.handler
        // Job(null) has no parent, so cancelling this scope would touch no other job.
        CoroutineScope(handler + injectedContext + Job(null))
    }

    /**
     * Kind 17 returns an InstanceSupplier around Delays.DEFAULT after a null check, kinds 23 to 27
     * a Boolean and 28 a Long. Any other kind, including 15 and 3, takes the last branch and
     * returns a Long. Each first get() result is discarded, and a value of another type makes its
     * cast throw.
     */
    override fun get(): Any {
        return when (kind) {
            17 -> {
                val value = Delays.DEFAULT
                Preconditions.checkNotNull(value)
                InstanceSupplier(value)
            }

            23 -> {
                S3_2.c.get()
                U3_2.d.a() as Boolean
            }

            24 -> {
                W2_2.c.get()
                Y2.c.a() as Boolean
            }

            25 -> {
                A3_2.c.get()
                C3_2.a.a() as Boolean
            }

            26 -> {
                K2_2.c.get()
                M2_2.a.a() as Boolean
            }

            27 -> {
                k4_2.c.get()
                l4_2.a.a() as Boolean
            }

            28 -> {
                L2_2.c.get()
                N2_2.d0.a() as Long
            }

            else -> {
                L2_2.c.get()
                N2_2.h.a() as Long
            }
        }
    }

    /**
     * Keys stay sorted and must be mutually comparable; null keys and values are rejected.
     */
    override fun create(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    fun isSpannableText(sequence: CharSequence): Boolean {
        return sequence is SpannableText
    }

    /**
     * Rethrowing makes the read that met corruption fail with the original exception instead of
     * replacing the data.
     */
    override fun handleCorruption(e1: CorruptionException): Any {
        throw e1
    }

    /**
     * One protocol serves both directions, so requests and replies share a transport.
     */
    override fun getClient(protocol: TProtocol): ComponentProvider {
        return RegistrarCbClient().apply {
            inputProtocol = protocol
            outputProtocol = protocol
        }
    }

    /**
     * Anything that is not a MutableList throws ClassCastException.
     */
    override fun reset(o: Any) {
        (o as MutableList<*>).clear()
    }

    companion object {
        @JvmStatic
        fun hexToByteString(s1: String): ByteString {
            if (s1.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $s1")
            val result = ByteArray(s1.length / 2)
            for (index in result.indices) {
                val d1 = HexDigits.decodeHexDigit(s1[index * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(s1[index * 2 + 1])
                result[index] = (d1 + d2).toByte()
            }
            return ByteString.of(*result)
        }

        @JvmStatic
        fun utf8ToByteString(d1: String): ByteString {
            val byteString = ByteString.of(*d1.toByteArray(Charsets.UTF_8))
            return byteString
        }
    }

    override fun build(registry: LoaderRegistry): Loader {
        return DelegatingLoader(registry.build(RemoteUrl::class.java, InputStream::class.java), 0)
    }

    /**
     * A missing key gives null, and a present value that is not a String throws
     * ClassCastException.
     */
    override fun decode(map: Map<*, *>): Any {
        val value = map as Map<String, Any?>
        val id = value["id"] as String?
        val version = value["version"] as String?
        val name = value["name"] as String?
        val tvName = value["type"] as String?
        val supportHand = JsonMaps.parse(value["isSupport"] as String?)
        val parse = Uri.parse(value["uri"] as String?)
        val tvd = com.samsung.multiscreen.b_2(id, version, name, tvName, supportHand, parse, false)
        return tvd
    }

    override fun call(client: RemotePlayerClient): Any {
        // The bumped counter becomes this call's sequence id, which the reply must echo.
        val seqId: Int = client.size + 1
        client.size = seqId
        // Type 1 is Thrift CALL; the argument struct carries no fields, only the stop marker.
        val message = TMessage("getMediaInfo", 1.toByte(), seqId)
        val output = client.tail
        output.writeMessageBegin(message)
        SimplePlayer.getMediaInfo_args()
        output.writeStructBegin(TStruct("getMediaInfo_args"))
        output.writeFieldStop()
        output.writeStructEnd()
        output.writeMessageEnd()
        (output.transport as TTransport).flush()
        val head = client.head
        val reply = head.readMessageBegin()
        // Type 3 is Thrift EXCEPTION: the server's error is read, the message closed and the error
        // rethrown.
        if (reply.type == 3.toByte()) {
            val exception = TApplicationException.readFrom(head)
            head.readMessageEnd()
            throw exception
        }
        // Code 4 is BAD_SEQUENCE_ID: the reply answers another call.
        if (reply.seqid != client.size) throw TApplicationException(4, "getMediaInfo failed: out of sequence response")
        val mediaInfo_result = SimplePlayer.getMediaInfo_result()
        head.readStructBegin()
        // Reads fields until STOP (type 0): field 0 is the success struct (type 12), field 1 the
        // player exception; unexpected ids or types are skipped so later fields stay aligned.
        while (true) {
            val field = head.readFieldBegin()
            val fieldType = field.type
            if (fieldType.toInt() == 0) break
            when (field.id.toInt()) {
                (0) -> if (fieldType.toInt() == 12) {
                    val mediaInfo = SimplePlayerMediaInfo()
                    mediaInfo_result.b = mediaInfo
                    head.readStructBegin()
                    // Fields 1 to 3 are strings (type 11) stored in b, c and d; other fields are
                    // skipped.
                    while (true) {
                        val innerField = head.readFieldBegin()
                        val innerType = innerField.type
                        if (innerType.toInt() == 0) break
                        when (innerField.id.toInt()) {
                            (1) -> if (innerType.toInt() == 11) {
                                mediaInfo.b = head.readString()
                            } else {
                                TProtocolUtil.skip(head, innerType)
                            }

                            (2) -> if (innerType.toInt() == 11) {
                                mediaInfo.c = head.readString()
                            } else {
                                TProtocolUtil.skip(head, innerType)
                            }

                            (3) -> if (innerType.toInt() == 11) {
                                mediaInfo.d = head.readString()
                            } else {
                                TProtocolUtil.skip(head, innerType)
                            }

                            else -> TProtocolUtil.skip(head, innerType)
                        }
                        head.readFieldEnd()
                    }
                    head.readStructEnd()
                } else {
                    TProtocolUtil.skip(head, fieldType)
                }

                (1) -> if (fieldType.toInt() == 12) {
                    mediaInfo_result.c = SimplePlayerException()
                    mediaInfo_result.c.a(head)
                } else {
                    TProtocolUtil.skip(head, fieldType)
                }

                else -> TProtocolUtil.skip(head, fieldType)
            }
            head.readFieldEnd()
        }
        head.readStructEnd()
        head.readMessageEnd()
        // A success value wins, and only b and c become source and metadata; d is read but not
        // returned. Otherwise a sent player exception is thrown.
        val simpleMediaInfo = mediaInfo_result.b
        if (simpleMediaInfo != null) {
            val source = simpleMediaInfo.b
            val metadata = simpleMediaInfo.c
            val mediaInfo = MediaInfo()
            mediaInfo.source = source
            mediaInfo.metadata = metadata
            return mediaInfo
        }
        val playerException = mediaInfo_result.c
        if (playerException != null) {
            throw playerException
        }
        // Code 5 is MISSING_RESULT: the reply held neither a value nor an exception.
        throw TApplicationException(5, "getMediaInfo failed: unknown result")
    }

}
