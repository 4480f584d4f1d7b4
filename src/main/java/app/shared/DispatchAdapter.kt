/*
 * Wraps one delegate object per instance and exposes it through many unrelated callback and reader
 * interfaces, with the integer `kind` choosing which branch of a shared method runs. Each
 * constructor sets `kind` and `target` together. Every method later casts `target` to the type its
 * branch expects, so a method called on an instance built for another kind fails with a
 * ClassCastException or a null assertion. Data enters through the interface callbacks (stream
 * reads, buffered network data, Thrift messages, menu and connection events), is handed to the
 * wrapped object, and for some kinds is reported back through callbacks stored on that object.
 */
package app.shared

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import adapters.CompatAdapter
import ads.NativeAdAdapter
import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import androidx.appcompat.widget.I0_2
import androidx.appcompat.widget.n_2
import androidx.work.impl.WorkDatabase_Impl
import async.BufferList
import async.DataSource
import async.HandshakeCallback
import app.lifecycle.DispatchTask
import async.SocketStream
import callbacks.CompletionCallback
import callbacks.DataCallback
import channel.MessageChannel
import checks.Failures
import com.amazon.whisperlink.service.DeviceCallback
import com.amazon.whisperlink.service.EndpointDiscovery
import com.amazon.whisperlink.service.fling.media.SimplePlayerStatusCb
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.K_2
import com.google.android.gms.common.api.internal.m_2
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import http.HybiParser
import contentinfo.ContentInfoApi31
import contentinfo.ContentPayload
import contentinfo.PayloadBuilder
import contexts.ContextProvider
import delegate.WindowDelegate
import descriptors.Descriptor
import filters.ServiceFilter
import gzip.GzipFilter
import gzip.HeaderStep
import hooks.Hook
import http.HttpExchange
import http.WebSocketSession
import imageheader.HeaderReader
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo
import messages.MessageType
import metrics.FrameMetricsListener
import perfproto.SessionProto
import perfproto.TraceMetricProto
import persistence.DatabaseAdapter
import playback.StatusListener
import player.PlayerDevice
import player.PlayerRegistry
import player.StatusCallbackHandler
import playcore.InstanceProvider
import playcore.LazyProvider
import playcore.ProvidedValue
import routing.ProviderInfo
import routing.RouteDescriptor
import routing.RouteEntry
import routing.RouteProvider
import routing.RouterState
import routing.RouteTransfer
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.protocol.TStruct
import org.apache.thrift.transport.TTransport
import org.apache.thrift.protocol.TMessage
import org.apache.thrift.protocol.TProtocolUtil
import rpcserver.Processor
import schema.CacheKey
import updates.ModuleProvider
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import javax.net.ssl.SSLException
import org.apache.thrift.TApplicationException
import org.apache.thrift.TException
import org.apache.thrift.protocol.TProtocolException

open class DispatchAdapter : PAGNativeAdInteractionListener, HeaderReader, CompletionCallback,
  DataCallback, n_2, Processor, K_2, Hook, MenuCallback, PayloadBuilder, I0_2, InstanceProvider {
  // Selects which of the merged behaviours this instance provides.
  @JvmField
  val kind: Int

  /**
   * The wrapped delegate that every method casts and forwards to; it stays null only when the
   * (kind, flag) constructor is used and nothing assigns it later.
   */
  @JvmField
  var target: Any? = null

  /**
   * The flag is ignored; only `kind` is recorded and `target` starts null.
   */
  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }

  constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  /**
   * Builds a default delegate from the kind alone. For example, kind 27 gives a node provider
   * chosen by API level (26 and up uses the newer one), and a kind with no case of its own, such
   * as 5, gets an empty ConcurrentHashMap with initial capacity 16.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      13 -> target = com.google.android.gms.cloudmessaging.n_2()
      19 -> target = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
      27 -> {
        if (Build.VERSION.SDK_INT >= 26) {
          target = NodeProviderApi26(this)
        } else {
          target = NodeProviderLegacy(this)
        }
      }
      else -> target = ConcurrentHashMap<Any, Any>(16)
    }
  }

  /**
   * Copies f.a into a new HashMap before wrapping it as read-only, so later changes to f.a do not
   * show through this instance.
   */
  constructor(f: com.bumptech.glide.f_2) {
    kind = 18
    target = Collections.unmodifiableMap(HashMap(f.a))
  }

  constructor(database: WorkDatabase_Impl) {
    kind = 0
    target = database
    DatabaseAdapter(database, 4)
  }

  /**
   * Kind 26 holds a ContentInfo builder; setExtras, setLinkUri and setFlags must run before
   * build(), because build() takes a snapshot of the builder's current state.
   */
  constructor(data: ClipData, source: Int) {
    kind = 26
    this.target = ContentInfoApi31.createBuilder(data, source)
  }

  override fun setExtras(bundle: Bundle?) {
    ContentInfoApi31.setExtras(this.target as ContentInfo.Builder?, bundle)
  }

  override fun setLinkUri(uri: Uri?) {
    ContentInfoApi31.setLinkUri(this.target as ContentInfo.Builder?, uri)
  }

  /**
   * Kind 22 resolves a context through the module provider's source; any other kind wraps the
   * delegate of the LazyProvider held in target.
   */
  override fun provide(): Any? {
    when (this.kind) {
      22 -> {
        val context =
          ((this.target as ModuleProvider?)!!.source as ContextProvider).context
        return com.google.android.play.core.appupdate.g(context)
      }
      else ->
        return ProvidedValue(
          (this.target as LazyProvider?)!!.delegate as LazyProvider
        )
    }
  }

  /**
   * Closes only the given menu; the allMenusAreClosing flag is not consulted.
   */
  override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
    (this.target as WindowDelegate).closeMenu(menu)
  }

  override fun build(): ContentPayload {
    return ContentPayload(CompatAdapter((this.target as ContentInfo.Builder?)!!.build()))
  }

  override fun setFlags(flags: Int) {
    ContentInfoApi31.setFlags(this.target as ContentInfo.Builder?, flags)
  }

  /**
   * Returns true even when the window has no callback, so the submenu open counts as handled
   * either way.
   */
  override fun onSubMenuOpened(menu: MenuModel?): Boolean {
    val callback = (this.target as WindowDelegate).window.getCallback()
    callback?.onMenuOpened(108, menu)
    return true
  }

  /**
   * Runs under client.n; lock and lock2 are the same object, so the unlock in finally pairs with
   * this lock. Each call flips client.m: when it is set, the call clears it and hands i to m_2.i;
   * when it is clear, the call sets it and reports the suspension to client.d.
   */
  override fun k(i: Int) {
    val client = this.target as m_2
    val lock = client.n
    val lock2 = client.n
    lock.lock()
    try {
      if (client.m) {
        client.m = false
        m_2.i(client, i)
      } else {
        client.m = true
        client.d.onConnectionSuspended(i)
      }
    } finally {
      lock2.unlock()
    }
  }

  /**
   * Returns the count actually skipped, and 0 for a negative request. When InputStream.skip makes
   * no progress, one byte is read instead so the loop still advances. For a request of 10 where
   * the stream ends after 4 bytes, read() returns -1 with l at 6, so the result is 4.
   */
  @Throws(IOException::class)
  override fun skip(total: Long): Long {
    if (total < 0L) return 0L
    var l = total
    while (l > 0L) {
      val i = (this.target as InputStream?)!!.skip(l)
      if (i > 0L) {
        l -= i
        continue
      }
      if ((this.target as InputStream?)!!.read() == -1)
        break
      l--
    }
    return total - l
  }

  /**
   * Routes incoming buffers by kind: kind 8 feeds a WebSocket session, kind 9 checksums gzip
   * header bytes, and every other kind parses a framed channel message.
   */
  override fun onData(emitter: DataSource?, data: BufferList?) {
    when (this.kind) {
      8 -> {
        val session = this.target as WebSocketSession
        try {
          WebSocketSession.feed(
            session,
            data!!.drain()
          )
        } catch (error: HybiParser.ProtocolError) {
          // A protocol error goes to the parser's close callback when one is set and is printed,
          // but the session is still resumed below.
          val callback = session.parser.closeCallback as CompletionCallback?
          callback?.onCompleted(error)
          error.printStackTrace()
        }
        session.resume()
      }

      9 -> {
        val step: HeaderStep =
          this.target as HeaderStep
        val hasCrc: Boolean = step.hasCrc
        val filter: GzipFilter = step.filter
        // Adds every queued buffer to the filter's CRC, starting at the buffer's position inside
        // its backing array, and hands each buffer back to the pool. Without hasCrc the buffers
        // are left in place and only recycled.
        if (hasCrc) while (data!!.buffers.size > 0) {
          val byteBuffer: ByteBuffer = data.remove()
          val crc: CRC32 = filter.crc
          val bufferToWrite: ByteArray = byteBuffer.array()
          var offset = byteBuffer.arrayOffset()
          offset += byteBuffer.position()
          crc.update(bufferToWrite, offset, byteBuffer.remaining())
          BufferList.reclaim(byteBuffer)
        }
        data!!.recycle()

        // With a CRC, two more bytes are requested and a CompatAdapter continues the step; without
        // one, header parsing ends and the filter moves on to the next step.
        if (step.hasCrc) {
          val buf = CompatAdapter(
            step,
            9
          )
          step.reader.request(
            2,
            buf
          )
        } else {
          filter.awaitingHeader = false
          filter.proceed(step.nextStep)
        }
      }

      else -> {
        val pair = this.target as ChannelHandler
        // The timestamp is recorded before parsing, so even a frame that later fails to dispatch
        // counts as activity.
        MessageChannel.lastMessageTime = Date().time
        val channel = pair.channel as MessageChannel
        // Frame layout: a two-byte length, then a type string of that many bytes, then a payload
        // made of all remaining bytes. The length is read as a signed short and converted with
        // toInt.
        val byteArray = data!!.readBuffer(2).getShort()
        data.remaining -= 2
        val type = BufferList()
        data.transferTo(type, byteArray.toInt())
        type.order = data.order
        val intType = type.readString(null)
        val offset = data.remaining
        val dst = ByteArray(offset)
        data.readInto(offset, dst)
        // Dispatch failures are logged and swallowed, so one bad message does not stop later
        // onData calls.
        try {
          channel.handleBinaryMessage(null, MessageType.parse(intType), dst)
        } catch (e: Exception) {
          Log.e("Channel", "handleBinaryMessage error: " + e.message)
        }
      }
    }
  }

  /**
   * Returns false for every input.
   */
  fun onSessionEvent(first: Int, second: Int, bundle: Bundle?): Boolean {
    return false
  }

  /**
   * Converts a trace into its metric proto: name, start, duration, counters, attributes and
   * sessions. Subtraces are converted recursively by wrapping each one in a new kind-23 adapter.
   */
  fun buildTraceProto(): TraceMetricProto {
    val traceMetric = TraceMetricProto.newBuilder()
    val trace = this.target as Trace
    traceMetric.setName(trace.name)
    traceMetric.setStartMicros(trace.startTime.getMicros())
    traceMetric.setDurationMicros(
      trace.startTime.getDurationMicros(
        trace.endTime
      )
    )
    val counters: Iterator<Counter> = trace.counters.values.iterator()

    while (counters.hasNext()) {
      val counter = counters.next()
      val counterName: String = counter.getName()
      val counterValue = counter.getCount()
      traceMetric.putCounter(counterValue, counterName)
    }

    val subtraces: List<Trace> = trace.subtraces
    if (!subtraces.isEmpty()) {
      val traces: Iterator<Trace> = subtraces.iterator()

      while (traces.hasNext()) {
        val subtrace = traces.next()
        traceMetric.addSubtrace(DispatchAdapter(subtrace, 23).buildTraceProto())
      }
    }

    val attrs: Map<String, String> = trace.attributes
    // copyOnWrite gives the builder its own instance before the attribute map on that instance is
    // changed directly, so a message built earlier is not altered.
    traceMetric.copyOnWrite()
    TraceMetricProto.mutableAttributes(traceMetric.instance as TraceMetricProto).putAll(attrs)
    // A null session array means no sessions are added, while counters and attributes are still
    // kept.
    val sessions: Array<SessionProto>? = PerfSession.buildAndSort(trace.sessions)
    if (sessions != null) {
      val spl: MutableList<SessionProto> = Arrays.asList(*sessions)
      traceMetric.copyOnWrite()
      TraceMetricProto.addAllSessions(traceMetric.instance as TraceMetricProto, spl)
    }

    val build =
      traceMetric.build()
    return build as TraceMetricProto
  }

  @Throws(IOException::class)
  override fun readUInt8(): Short {
    val type = this.target as InputStream?
    val i = type!!.read()
    if (i == -1) {
      throw HeaderReader.EndOfFileException()
    }

    return i.toShort()
  }

  @Throws(IOException::class)
  override fun readUInt16(): Int {
    // Big-endian: Kotlin evaluates the left operand first, so bytes 0x12 then 0x34 give 0x1234,
    // which is 4660.
    return (this.readUInt8().toInt() shl 8) or this.readUInt8().toInt()
  }

  @Throws(IOException::class)
  override fun read(byteCount: Int, buffer: ByteArray): Int {
    var i = 0
    var j: Int
    while (true) {
      if (i >= byteCount) {
        j = i
        break
      }
      j = (this.target as InputStream?)!!.read(buffer, i, byteCount - i)
      if (j == -1) break
      i += j
    }
    if (i != 0 || j != -1) return i
    throw HeaderReader.EndOfFileException()
  }

  /**
   * For kind 5 both paths report a failed handshake: a null exception becomes an SSLException
   * saying the socket closed. Kind 6 passes e, possibly null, straight to the stream, and every
   * other kind reports it to the HTTP exchange.
   */
  override fun onCompleted(e: Exception?) {
    when (this.kind) {
      5 -> {
        val handshake = this.target as HandshakeCallback
        if (e != null) {
          handshake.onHandshakeCompleted(e, null)
        } else {
          val ssl = SSLException("socket closed during handshake")
          handshake.onHandshakeCompleted(ssl, null)
        }
      }
      6 -> ((this.target as SocketStream).report(e))
      else -> {
        (this.target as HttpExchange).reportFailure(e)
      }
    }
  }

  /**
   * Returns null for every key.
   */
  fun lookupEntry(key: Int): NodeInfo? {
    return null
  }

  /**
   * Returns null for every index.
   */
  fun lookupEntryAt(i: Int): NodeInfo? {
    return null
  }

  /**
   * Stores the connection result on the client and calls m_2.j while holding client.n.
   */
  override fun o(connectionResult: ConnectionResult) {
    val client = this.target as m_2
    val lock = client.n
    val lock2 = client.n
    lock.lock()
    try {
      client.l = connectionResult
      m_2.j(client)
    } finally {
      lock2.unlock()
    }
  }

  /**
   * Treats the connection as successful: the client's result is set to RESULT_SUCCESS under the
   * same lock, and then m_2.j is called as in o.
   */
  override fun g(bundle: Bundle?) {
    val client = this.target as m_2
    val lock = client.n
    val lock2 = client.n
    lock.lock()
    try {
      client.l = ConnectionResult.RESULT_SUCCESS
      m_2.j(client)
    } finally {
      lock2.unlock()
    }
  }

  /**
   * The impression is reported only when the adapter has an ad callback; the adapter itself must
   * be present or the null assertion throws.
   */
  override fun onAdShowed() {
    val adspotCallback = (this.target as NativeAdAdapter?)!!.adCallback
    if (adspotCallback != null) {
      adspotCallback.reportAdImpression()
    }
  }

  override fun onAdClicked() {
    val adspotCallback = (this.target as NativeAdAdapter?)!!.adCallback
    if (adspotCallback != null) {
      adspotCallback.reportAdClicked()
    }
  }

  /**
   * Dismissal is ignored.
   */
  override fun onAdDismissed() {
  }

  /**
   * Cancels only the handler messages posted with this menu as their token, such as a delayed task
   * that m scheduled for it.
   */
  override fun l(resource: MenuModel?, l: MenuEntry?) {
    var r = this.target
    (r as CascadingPopup).handler.removeCallbacksAndMessages(resource)
  }

  /**
   * Clears every pending handler message, then schedules a DispatchTask 200 ms ahead with the menu
   * as its token, so a later l call for the same menu can cancel it. The task receives the popup
   * after the menu's own popup, or null when that popup is last. A menu that is not showing
   * schedules nothing.
   */
  override fun m(resource: MenuModel?, l: MenuEntry?) {
    val engine = (this.target as CascadingPopup?)!!
    engine.handler.removeCallbacksAndMessages(null)
    val cbs = engine.showingMenus
    val idx = cbs.indexOfFirst { (it as PopupInfo).menu === resource }
    if (idx == -1) return
    val next = cbs.getOrNull(idx + 1) as PopupInfo?
    val job = DispatchTask(
      this,
      next,
      l,
      resource,
      6
    )
    val t = SystemClock.uptimeMillis() + 200L
    engine.handler.postAtTime(job, resource, t)
  }

  /**
   * An update from the pending provider turns its descriptor into a new route entry and starts a
   * transfer to it. An update from the selected provider refreshes the selected route and its
   * members instead. Updates from any other provider are ignored.
   */
  fun handleStateUpdate(provider: RouteProvider?, descriptor: RouteDescriptor?, list: ArrayList<Any?>) {
    val router = this.target as RouterState
    if (provider === router.pendingProvider && descriptor != null) {
      val providerInfo: ProviderInfo = router.pendingRoute.provider

      val routeId = descriptor.descriptorId()
      val uniqueId = router.uniqueRouteId(providerInfo, routeId)
      val entry = RouteEntry(providerInfo, routeId, uniqueId)
      entry.applyDescriptor(descriptor)

      if (router.selectedRoute === entry) return

      val previousProvider = router.pendingProvider
      val previousRoute = router.pendingRoute
      val currentTransfer: RouteTransfer? = router.transfer

      // An unfinished, uncancelled transfer is marked cancelled and its controller is unselected
      // and released before the new transfer replaces it. A finished one is simply dropped.
      if (currentTransfer != null) {
        if (!currentTransfer.finished && !currentTransfer.cancelled) {
          currentTransfer.cancelled = true
          val controller = currentTransfer.controller
          controller?.unselect(0)
          controller?.release()
        }
        router.transfer = null
      }

      val transfer = RouteTransfer(router, entry, previousProvider, 3, previousRoute, list)
      router.transfer = transfer

      // The pending fields are cleared only after the transfer has started, because the transfer
      // was built from their old values.
      transfer.start()
      router.pendingRoute = null
      router.pendingProvider = null
    } else if (provider === router.selectedProvider) {
      if (descriptor != null) {
        // A null descriptor skips the refresh, but the member list is still applied.
        router.refreshRoute(router.selectedRoute, descriptor)
      }
      router.selectedRoute.applyMembers(list)
    }
  }

  @Throws(IOException::class, TException::class)
  override fun process(input: TProtocol, output: TProtocol): Boolean {
    val tProtocol = input
    val tProtocol2 = output
    when (this.kind) {
      17 -> {
        val message = tProtocol.readMessageBegin()

        val seqId = message.seqid
        try {
          if (message.name == "addServiceFilter") {
            // The arguments are read and the message end consumed before the call, so the input is
            // positioned at the next message even if D throws.
            val addArgs = EndpointDiscovery.addServiceFilter_args()
            addArgs.a(tProtocol)
            tProtocol.readMessageEnd()
            val result = EndpointDiscovery.addServiceFilter_result()

            (this.target as com.amazon.whisperlink.internal.b_2?)!!.D(
              addArgs.b,
              addArgs.c
            )
            tProtocol2.writeMessageBegin(
              TMessage(
                "addServiceFilter",
                2.toByte(),
                seqId
              )
            )
            tProtocol2.writeStructBegin(TStruct("addServiceFilter_result"))
            tProtocol2.writeFieldStop()
            tProtocol2.writeStructEnd()
            tProtocol2.writeMessageEnd()
            (tProtocol2.transport as TTransport).flush()
          } else if (message.name == "removeServiceFilter") {
            val removeArgs = EndpointDiscovery.removeServiceFilter_args()
            removeArgs.a(tProtocol)
            tProtocol.readMessageEnd()
            val result = EndpointDiscovery.removeServiceFilter_result()
            val rStr = removeArgs.b
            val deviceCallback: DeviceCallback? = removeArgs.c
            // A null filter throws IllegalArgumentException, which is not a TProtocolException, so
            // it leaves process without any reply being written.
            if (rStr != null) {

              val intentFilter = ServiceFilter(rStr)
              (this.target as com.amazon.whisperlink.internal.b_2?)!!.L(
                intentFilter,
                deviceCallback
              )
              tProtocol2.writeMessageBegin(
                TMessage(
                  "removeServiceFilter",
                  2.toByte(),
                  seqId
                )
              )
              tProtocol2.writeStructBegin(TStruct("removeServiceFilter_result"))
              tProtocol2.writeFieldStop()
              tProtocol2.writeStructEnd()
              tProtocol2.writeMessageEnd()
              (tProtocol2.transport as TTransport).flush()
            } else {
              throw IllegalArgumentException("filter cannot be null.")
            }
          } else if (message.name == "refresh") {
            val refreshArgs = EndpointDiscovery.refresh_args()
            refreshArgs.a(tProtocol)
            tProtocol.readMessageEnd()
            val result2 = EndpointDiscovery.refresh_result()

            // The boolean result is flagged as set just before writing, so the success field is
            // written on every refresh reply.
            val s = (this.target as com.amazon.whisperlink.internal.b_2?)!!.J(
              refreshArgs.b, refreshArgs.c
            )
            result2.b = s
            val result = result2.c
            result[0] = true
            tProtocol2.writeMessageBegin(
              TMessage(
                "refresh",
                2.toByte(),
                seqId
              )
            )
            tProtocol2.writeStructBegin(TStruct("refresh_result"))
            if (result2.c[0]) {
              tProtocol2.writeFieldBegin(
                EndpointDiscovery.refresh_result.d
              )
              tProtocol2.writeBool(result2.b)
              tProtocol2.writeFieldEnd()
            }
            tProtocol2.writeFieldStop()
            tProtocol2.writeStructEnd()
            tProtocol2.writeMessageEnd()
            (tProtocol2.transport as TTransport).flush()
          } else {
            TProtocolUtil.skip(
              tProtocol,
              12.toByte()
            )
            tProtocol.readMessageEnd()
            val tApplicationException =
              TApplicationException(1, "Invalid method name: '" + message.name + "'")
            tProtocol2.writeMessageBegin(
              TMessage(
                message.name,
                3.toByte(),
                message.seqid
              )
            )
            tApplicationException.write(tProtocol2)
            tProtocol2.writeMessageEnd()
            (tProtocol2.transport as TTransport).flush()
          }
          // A handled unknown method also returns true; only a protocol error during this exchange
          // returns false.
          return true
        } catch (e: TProtocolException) {
          // On a malformed message the error text goes back to the caller in a
          // TApplicationException under the original name and sequence id, and false is returned.
          tProtocol.readMessageEnd()
          val randomSerializer =
            TApplicationException(7, e.message)
          tProtocol2.writeMessageBegin(
            TMessage(
              message.name,
              3.toByte(),
              seqId
            )
          )
          randomSerializer.write(tProtocol2)
          tProtocol2.writeMessageEnd()
          (tProtocol2.transport as TTransport).flush()
          return false
        }
      }

      else -> {
        val message = tProtocol.readMessageBegin()
        val seqId = message.seqid

        try {
          // No reply is written for onStatusChanged. An unknown device id returns true without
          // notifying anyone.
          if (message.name == "onStatusChanged") {
            val par = SimplePlayerStatusCb.onStatusChanged_args()
            par.a(tProtocol)
            tProtocol.readMessageEnd()

            val ddo = this.target as StatusCallbackHandler
            val deviceId = par.b
            val simplePlayerStatus = par.c
            val currentPositionMillis = par.d

            val listenerListObject =
              PlayerRegistry.devices.get(deviceId) as PlayerDevice? ?: return true
            // Each listener's exception is logged separately so that the remaining listeners are
            // still notified.
            for (listener in listenerListObject.listeners) {
              try {
                (listener as StatusListener).onStatusChange(
                  PlayerDevice.toPlayerStatus(simplePlayerStatus),
                  currentPositionMillis
                )
              } catch (e1: Exception) {
                Log.e("PlayerDeviceImpl", "Error calling status listener", e1)
              }
            }
          } else {
            TProtocolUtil.skip(tProtocol, 12.toByte())
            tProtocol.readMessageEnd()
            val tApplicationException =
              TApplicationException(1, "Invalid method name: '" + message.name + "'")
            tProtocol2.writeMessageBegin(
              TMessage(
                message.name,
                3.toByte(),
                message.seqid
              )
            )
            tApplicationException.write(tProtocol2)
            tProtocol2.writeMessageEnd()
            (tProtocol2.transport as TTransport).flush()
            return true
          }
          return true
        } catch (e: TProtocolException) {
          tProtocol.readMessageEnd()
          val tApplicationException =
            TApplicationException(7, e.message)
          tProtocol2.writeMessageBegin(
            TMessage(
              message.name,
              3.toByte(),
              seqId
            )
          )
          tApplicationException.write(tProtocol2)
          tProtocol2.writeMessageEnd()
          (tProtocol2.transport as TTransport).flush()
          return false
        }
      }
    }
  }

  /**
   * Two-level lookup: descriptor, then key. Returns null when either level has no entry.
   */
  fun findCachedValue(descriptor: Descriptor, key: CacheKey?): Any? {
    val cache = this.target as ConcurrentHashMap<Any, Map<CacheKey?, Any?>>?
    val map = cache!!.get(
      descriptor
    ) as Map<CacheKey?, Any?>?
    return if (map != null) map.get(key) else null
  }

  /**
   * Removes the first weak reference whose referent is this activity, comparing by identity, and
   * stops there. aggregator.d is unregistered from the window's frame-metrics listeners whether or
   * not a reference matched.
   */
  fun removeActivity(activity: Activity) {
    val aggregator = this.target as com.google.android.gms.cloudmessaging.n_2
    val references = aggregator.c as ArrayList<Any?>
    val iterator = references.iterator()
    while (iterator.hasNext()) {
      val reference: Reference<*> = iterator.next() as WeakReference<*>
      if (reference.get() === activity) {
        // Stop right after removal so the iterator is not advanced over a modified list.
        references.remove(reference)
        break
      }
    }
    activity.window.removeOnFrameMetricsAvailableListener(aggregator.d as FrameMetricsListener)
  }

  companion object {
    /**
     * Throws for a list with any element; an empty list passes silently.
     */
    @JvmStatic
    fun assertExhausted(list: List<*>) {
      val i = list.iterator()
      if (i.hasNext()) {
        throw Failures.unexpectedElement(i)
      }
    }
  }
}
