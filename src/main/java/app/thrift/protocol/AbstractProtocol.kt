/*
 * Serves as a shared base for several unrelated roles, each keeping its state in obj under a kind
 * chosen by the constructor. In the Thrift role, every read and write forwards to one
 * TBinaryProtocol, built on first use over the transport held in obj. Along the way it converts
 * libthrift's message, field and list headers into the app's own header types. In the preference
 * role, provideDelegate binds the property into obj and registers the delegate, and the getValue
 * and setValue operators then route to the abstract accessors with the model's preference store.
 * The remaining accessors read obj as a capped object pool, a case-insensitive string map, a
 * keyframe list or a measurement runtime, and several of them check the runtime's components
 * before returning them.
 */
package app.thrift.protocol

import android.content.Context

import animation.AnimatableValueSource

import app.shared.SourceConfig

import charutil.CharTable

import clock.TimeSource

import com.chibatching.kotpref.KotprefModel
import com.google.android.gms.common.internal.Preconditions

import defaults.MeasurementDefaults

import keyframe.KeyframeEntry

import measurement.MeasurementConfig
import measurement.MeasurementEnvironment
import measurement.MeasurementHelper
import measurement.MeasurementLogger
import measurement.MeasurementRuntime
import measurement.MeasurementScheduler
import measurement.MeasurementSettings

import prefstore.PreferenceStore

import reader.ModelReader
import reader.ReaderFactory
import reader.ReaderRegistry
import reader.ReaderSource
import reader.TypedModelReader

import recycle.Recyclable

import source.ValueSupplier


import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.TreeMap
import kotlin.reflect.KProperty

import org.apache.thrift.TException
import org.apache.thrift.protocol.TField
import org.apache.thrift.protocol.TList
import org.apache.thrift.protocol.TMap
import org.apache.thrift.protocol.TMessage
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.protocol.TSet
import org.apache.thrift.protocol.TStruct
import org.apache.thrift.protocol.TProtocolException
import org.apache.thrift.transport.TTransport
import org.apache.thrift.transport.TTransportException

import protocol.FieldHeader
import protocol.ListHeader
import protocol.MessageHeader

/**
 * obj holds per-role state whose type depends on the constructor and kind: a Transport,
 * KProperty, pool deque, case-insensitive map, list or MeasurementRuntime. Each accessor casts
 * obj and throws ClassCastException when called on an instance built for another role.
 */
abstract class AbstractProtocol<T> : AnimatableValueSource, MeasurementEnvironment, ValueSupplier, ReaderFactory {
    /**
     * Fixed at construction. It selects the initial contents of obj in the kind-only constructor
     * and the formatting used by toString.
     */
    @JvmField
    val kind: Int

    @JvmField
    var obj: Any? = null

    // The protocol calls below belong to the Thrift role: libthrift's binary protocol over the transport in obj.
    @Throws(TException::class)
    open fun writeMessageBegin(message: MessageHeader): Unit = thrift().writeMessageBegin(TMessage(message.name, message.type, message.sequenceId))

    /**
     * Passed to the protocol unchanged; the MessageHeader overload above copies name, type and
     * sequence id into a TMessage first.
     */
    @Throws(TException::class)
    open fun writeMessageBegin(message: TMessage): Unit = thrift().writeMessageBegin(message)

    @Throws(TTransportException::class)
    open fun writeMessageEnd(): Unit = thrift().writeMessageEnd()

    /**
     * libthrift's binary protocol writes no bytes for a struct begin, so the nameless TStruct
     * changes nothing on the wire.
     */
    @Throws(TTransportException::class)
    open fun writeStructBegin(): Unit = thrift().writeStructBegin(TStruct())

    @Throws(TTransportException::class)
    open fun writeStructEnd(): Unit = thrift().writeStructEnd()

    @Throws(TException::class)
    open fun writeFieldBegin(field: TField): Unit = thrift().writeFieldBegin(field)

    @Throws(TTransportException::class)
    open fun writeFieldEnd(): Unit = thrift().writeFieldEnd()

    /**
     * Writes the single STOP type byte that ends a struct's field list.
     */
    @Throws(TTransportException::class)
    open fun writeFieldStop(): Unit = thrift().writeFieldStop()

    @Throws(TException::class)
    open fun writeMapBegin(map: TMap): Unit = thrift().writeMapBegin(map)

    @Throws(TTransportException::class)
    open fun writeMapEnd(): Unit = thrift().writeMapEnd()

    /**
     * Copies the element type and size into a TList; the binary protocol writes them as one type
     * byte followed by a 32-bit count.
     */
    @Throws(TException::class)
    open fun writeListBegin(list: ListHeader): Unit = thrift().writeListBegin(TList(list.elemType, list.size))

    @Throws(TTransportException::class)
    open fun writeListEnd(): Unit = thrift().writeListEnd()

    @Throws(TException::class)
    open fun writeBool(b: Boolean): Unit = thrift().writeBool(b)

    @Throws(TException::class)
    open fun writeI16(i16: Short): Unit = thrift().writeI16(i16)

    @Throws(TException::class)
    open fun writeI32(i32: Int): Unit = thrift().writeI32(i32)

    @Throws(TException::class)
    open fun writeI64(i64: Long): Unit = thrift().writeI64(i64)

    @Throws(TException::class)
    open fun writeString(str: String): Unit = thrift().writeString(str)

    /**
     * Repackages libthrift's name, type and seqid as a MessageHeader, which is what callers
     * compare against their request sequence id.
     */
    @Throws(IOException::class, TException::class)
    open fun readMessageBegin(): MessageHeader = thrift().readMessageBegin().let { MessageHeader(it.name, it.type, it.seqid) }

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readMessageEnd(): Unit = thrift().readMessageEnd()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readStructBegin(): TStruct = thrift().readStructBegin()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readStructEnd(): Unit = thrift().readStructEnd()

    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    open fun readFieldBegin(): FieldHeader = thrift().readFieldBegin().let { FieldHeader(it.name, it.type, it.id) }

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readFieldEnd(): Unit = thrift().readFieldEnd()

    @Throws(IOException::class, TException::class)
    open fun readMapBegin(): TMap = thrift().readMapBegin()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readMapEnd(): Unit = thrift().readMapEnd()

    @Throws(IOException::class, TException::class)
    open fun readListBegin(): ListHeader = thrift().readListBegin().let { ListHeader(it.elemType, it.size) }

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readListEnd(): Unit = thrift().readListEnd()

    @Throws(IOException::class, TException::class)
    open fun readSetBegin(): TSet = thrift().readSetBegin()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readSetEnd(): Unit = thrift().readSetEnd()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readBool(): Boolean = thrift().readBool()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readByte(): Byte = thrift().readByte()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI16(): Short = thrift().readI16()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI32(): Int = thrift().readI32()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI64(): Long = thrift().readI64()

    @Throws(IOException::class, TException::class)
    open fun readDouble(): Double = thrift().readDouble()

    @Throws(IOException::class, TException::class)
    open fun readString(): String = thrift().readString()

    /**
     * Copies only the bytes between the returned buffer's position and limit into a new array;
     * five remaining bytes give a five-element array.
     */
    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    open fun readBinary(): ByteArray = thrift().readBinary().let { buffer -> ByteArray(buffer.remaining()).also { buffer.get(it) } }

    /**
     * Always throws; no role of this base accepts a source.
     */
    open fun setSource(source: SourceConfig): Unit = throw UnsupportedOperationException()

    /**
     * The flag is ignored and obj stays null, which fits the preference role, where
     * provideDelegate fills obj later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores obj as given, whether a transport, a list or a reader source, without checking its
     * type.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    /**
     * Fixes kind at 5 and rejects a null runtime immediately, so the measurement accessors below
     * never see a null obj.
     */
    constructor(runtime: MeasurementRuntime) {
        this.kind = 5
        Preconditions.checkNotNull(runtime)
        this.obj = runtime
    }

    /**
     * Kind 6 gets an object pool with room for 20 entries. Every other kind gets a
     * case-insensitive map, so a value put under "Host" is found by getString("HOST").
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // reads the shared char table; the value itself is not used
                val chars = CharTable.chars
                this.obj = ArrayDeque<Any>(20)
            }
            else -> this.obj = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        }
    }

    /**
     * This accessor and the next two always throw in this base.
     */
    open fun getStructName(): String? = throw UnsupportedOperationException()

    open fun getMessageName(): String? = throw UnsupportedOperationException()

    open fun getTypeName(): String? = throw UnsupportedOperationException()

    /** Preference key, or null to fall back to the property name. */
    abstract fun getKey(): String?

    abstract fun getValue(property: KProperty<*>, preference: PreferenceStore): T

    /**
     * Implementations write the value under preferenceKey into the given store.
     */
    abstract fun setValue(property: KProperty<*>, value: T, preference: PreferenceStore)

    /**
     * thisRef must be a KotprefModel or the cast throws; the read goes to that model's preference
     * store.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val model = thisRef as KotprefModel
        return getValue(property, model.kotprefPreference)
    }

    /**
     * Mirrors getValue for writes, using the same owning model's store.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val model = thisRef as KotprefModel
        setValue(property, value, model.kotprefPreference)
    }

    operator fun provideDelegate(thisRef: KotprefModel, property: KProperty<*>): AbstractProtocol<T> {
        // This overwrites obj with the property that preferenceKey falls back to, then registers
        // this delegate under that property's name.
        this.obj = property
        thisRef.registry.put(property.name, this)
        return this
    }

    /**
     * Returns obj as it is, so the instance must have been built with a list.
     */
    override fun list(): List<*> {
        return this.obj as List<*>
    }

    /**
     * An empty list counts as static, and so does a single entry that is itself static; two or
     * more keyframes never do. For example, one static entry gives true and two static entries
     * give false.
     */
    override fun isStatic(): Boolean {
        val keyframes = this.obj as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as KeyframeEntry).isStatic()
    }

    /**
     * Keeps at most 20 items. Once the pool is full, offered items are dropped and left for the
     * garbage collector.
     */
    fun addToPool(item: Recyclable) {
        val pool = this.obj as ArrayDeque<Recyclable>
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    fun putString(name: String, src: String) {
        (this.obj as TreeMap<String, String>).put(name, src)
    }

    /**
     * A missing name yields an empty string instead of null.
     */
    fun getString(def: String): String {
        val value = (this.obj as TreeMap<String, String>).get(def)
        return if (value != null) value else ""
    }

    /**
     * getKey() takes precedence. Otherwise the bound property's name is used, which throws until
     * provideDelegate has set obj.
     */
    val preferenceKey: String
        get() {
            var key = getKey()
            if (key == null) {
                val property = this.obj as KProperty<*>?
                    ?: throw UninitializedPropertyAccessException("lateinit property property has not been initialized")
                key = property.name
            }
            return key
        }

    /**
     * Casts obj directly, so this works only for instances whose obj is a TTransport.
     */
    fun getTransport(): TTransport {
        return this.obj as TTransport
    }

    // The Thrift role's transport as its clients read it (the object in obj).
    @JvmField
    var transport: TTransport? = null

    /**
     * Cached protocol that thrift() creates once; later changes to obj do not reach it.
     */
    private var binary: TBinaryProtocol? = null

    /** The Thrift role as a libthrift protocol, for the model structs' read and write calls. */
    fun thrift(): TProtocol {
        // The first call wraps the transport found in obj at that moment, and every later Thrift
        // read or write reuses that same protocol object.
        return binary ?: TBinaryProtocol(getTransport()).also { binary = it }
    }

    /**
     * The registry argument is ignored; obj must be a ReaderSource, and 2 is passed to the reader
     * as is.
     */
    override fun createReader(registry: ReaderRegistry): ModelReader {
        return TypedModelReader(this.obj as ReaderSource, 2)
    }

    /**
     * Only kind 7 prints its list, for example "values=[1, 2]", and an empty list prints nothing.
     * Every other kind uses Object's default text.
     */
    override fun toString(): String {
        when (this.kind) {
            7 -> {
                val builder = StringBuilder()
                val values = this.obj as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Unlike settings and config, the config here is returned without a component check.
     */
    fun info(): MeasurementConfig {
        return (this.obj as MeasurementRuntime).config
    }

    fun settings(): MeasurementSettings {
        val value = (this.obj as MeasurementRuntime).settings
        MeasurementRuntime.checkComponent(value)
        return value
    }

    fun config(): MeasurementHelper {
        val value = (this.obj as MeasurementRuntime).helper
        MeasurementRuntime.checkComponent(value)
        return value
    }

    /**
     * Checks that the scheduler is registered before asking it to assert that the current thread
     * is its worker.
     */
    fun checkOnWorkerThread() {
        val scheduler = (this.obj as MeasurementRuntime).scheduler
        MeasurementRuntime.checkService(scheduler)
        scheduler.checkOnWorkerThread()
    }

    /**
     * This accessor, zzb and zzd return the runtime's objects with no check, while zzj and zzl
     * check the service first.
     */
    override fun zza(): Context {
        return (this.obj as MeasurementRuntime).context
    }

    override fun zzb(): TimeSource {
        return (this.obj as MeasurementRuntime).clock
    }

    override fun zzd(): MeasurementDefaults {
        return (this.obj as MeasurementRuntime).defaults
    }

    override fun zzj(): MeasurementLogger {
        val logger = (this.obj as MeasurementRuntime).logger
        MeasurementRuntime.checkService(logger)
        return logger
    }

    override fun zzl(): MeasurementScheduler {
        val scheduler = (this.obj as MeasurementRuntime).scheduler
        MeasurementRuntime.checkService(scheduler)
        return scheduler
    }
}
