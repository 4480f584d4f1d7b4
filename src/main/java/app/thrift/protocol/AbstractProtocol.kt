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

import prefs.PreferenceStore

import propertyref.PropertyRef

import reader.ModelReader
import reader.ReaderFactory
import reader.ReaderRegistry
import reader.ReaderSource
import reader.TypedModelReader

import recycle.Recyclable

import source.ValueSupplier

import thriftstruct.StructHeader

import thriftwire.CollectionHeader
import thriftwire.FieldHeader
import thriftwire.MapHeader
import thriftwire.MessageHeader

import transport.Transport

import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.TreeMap

import org.apache.thrift.TException
import org.apache.thrift.protocol.TProtocolException
import org.apache.thrift.transport.TTransportException

/**
 * obj holds per-role state whose type depends on the constructor and kind: a Transport,
 * PropertyRef, pool deque, case-insensitive map, list or MeasurementRuntime. Each accessor casts
 * obj and throws ClassCastException when called on an instance built for another role.
 */
abstract class AbstractProtocol : AnimatableValueSource, MeasurementEnvironment, ValueSupplier, ReaderFactory {
    @JvmField
    val kind: Int

    @JvmField
    var obj: Any? = null

    @Throws(TException::class)
    abstract fun writeMessageBegin(message: MessageHeader)

    @Throws(TTransportException::class)
    abstract fun writeMessageEnd()

    @Throws(TTransportException::class)
    abstract fun writeStructBegin()

    @Throws(TTransportException::class)
    abstract fun writeStructEnd()

    @Throws(TException::class)
    abstract fun writeFieldBegin(field: FieldHeader)

    @Throws(TTransportException::class)
    abstract fun writeFieldEnd()

    @Throws(TTransportException::class)
    abstract fun writeFieldStop()

    @Throws(TException::class)
    abstract fun writeMapBegin(map: MapHeader)

    @Throws(TTransportException::class)
    abstract fun writeMapEnd()

    @Throws(TException::class)
    abstract fun writeListBegin(list: CollectionHeader)

    @Throws(TTransportException::class)
    abstract fun writeListEnd()

    @Throws(TException::class)
    abstract fun writeBool(b: Boolean)

    @Throws(TException::class)
    abstract fun writeI16(i16: Short)

    @Throws(TException::class)
    abstract fun writeI32(i32: Int)

    @Throws(TException::class)
    abstract fun writeI64(i64: Long)

    @Throws(TException::class)
    abstract fun writeString(str: String)

    @Throws(IOException::class, TException::class)
    abstract fun readMessageBegin(): MessageHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readMessageEnd()

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readStructBegin(): StructHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readStructEnd()

    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    abstract fun readFieldBegin(): FieldHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readFieldEnd()

    @Throws(IOException::class, TException::class)
    abstract fun readMapBegin(): MapHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readMapEnd()

    @Throws(IOException::class, TException::class)
    abstract fun readListBegin(): CollectionHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readListEnd()

    @Throws(IOException::class, TException::class)
    abstract fun readSetBegin(): CollectionHeader

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readSetEnd()

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readBool(): Boolean

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readByte(): Byte

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readI16(): Short

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readI32(): Int

    @Throws(TProtocolException::class, TTransportException::class)
    abstract fun readI64(): Long

    @Throws(IOException::class, TException::class)
    abstract fun readDouble(): Double

    @Throws(IOException::class, TException::class)
    abstract fun readString(): String

    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    abstract fun readBinary(): ByteArray

    abstract fun setSource(source: SourceConfig)

    /**
     * flag is ignored, and obj stays null until it is set.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    constructor(runtime: MeasurementRuntime) {
        this.kind = 5
        // Kind 5 is the measurement role. A null runtime fails here rather than at a later
        // accessor.
        Preconditions.checkNotNull(runtime)
        this.obj = runtime
    }

    /**
     * Kind 6 gets a recycle pool. Every other kind gets a case-insensitive map, so "Name" and
     * "name" share one entry.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // reads the shared char table; the value itself is not used
                val chars = CharTable.chars
                // The initial capacity of 20 matches the cap enforced in addToPool.
                this.obj = ArrayDeque<Any>(20)
            }
            else -> this.obj = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        }
    }

    abstract fun getStructName(): String?

    abstract fun getMessageName(): String?

    abstract fun getTypeName(): String?

    /** Preference key, or null to fall back to the property name. */
    abstract fun getKey(): String?

    abstract fun resolveValue(property: PropertyRef, preference: PreferenceStore): Any?

    abstract fun assignValue(property: PropertyRef, value: Any?, preference: PreferenceStore)

    /**
     * The preference store is fetched from the model on every read and write, not cached.
     */
    fun getValue(thisRef: Any, property: PropertyRef): Any? {
        val model = thisRef as KotprefModel
        return resolveValue(property, model.c.value as PreferenceStore)
    }

    fun setValue(thisRef: Any, property: PropertyRef, value: Any?) {
        val model = thisRef as KotprefModel
        assignValue(property, value, model.c.value as PreferenceStore)
    }

    fun bindProperty(thisRef: KotprefModel, property: PropertyRef) {
        // This overwrites obj with the property that propertyName falls back to, then registers
        // this delegate under that property's name.
        this.obj = property
        thisRef.a.put(property.name, this)
    }

    override fun list(): List<*> {
        return this.obj as List<*>
    }

    override fun isStatic(): Boolean {
        val keyframes = this.obj as List<*>
        // No keyframes, or exactly one static keyframe, counts as static; two or more keyframes
        // never do.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as KeyframeEntry).isStatic()
    }

    fun addToPool(item: Recyclable) {
        val pool = this.obj as ArrayDeque<Recyclable>
        // The pool is capped at 20 items; offers beyond that are dropped rather than queued.
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    fun putString(name: String, src: String) {
        (this.obj as TreeMap<String, String>).put(name, src)
    }

    fun getString(def: String): String {
        val value = (this.obj as TreeMap<String, String>).get(def)
        // A missing name yields an empty string, so callers can't tell an absent entry from a
        // stored empty one.
        return if (value != null) value else ""
    }

    /**
     * getKey() takes precedence. Otherwise the bound property's name is used, which throws until
     * bindProperty has set obj.
     */
    val propertyName: String
        get() {
            var key = getKey()
            if (key == null) {
                val property = this.obj as PropertyRef?
                    ?: throw UninitializedPropertyAccessException("lateinit property property has not been initialized")
                key = property.name
            }
            return key
        }

    fun getTransport(): Transport {
        return this.obj as Transport
    }

    override fun createReader(registry: ReaderRegistry): ModelReader {
        return TypedModelReader(this.obj as ReaderSource, 2)
    }

    override fun toString(): String {
        when (this.kind) {
            7 -> {
                val builder = StringBuilder()
                val values = this.obj as List<*>
                // Kind 7 prints "values=[...]", or an empty string when the list is empty. Other
                // kinds use the default.
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun info(): MeasurementConfig {
        return (this.obj as MeasurementRuntime).config
    }

    fun settings(): MeasurementSettings {
        val value = (this.obj as MeasurementRuntime).settings
        // Each measurement component is checked through MeasurementRuntime before it is returned.
        MeasurementRuntime.checkComponent(value)
        return value
    }

    fun config(): MeasurementHelper {
        val value = (this.obj as MeasurementRuntime).helper
        MeasurementRuntime.checkComponent(value)
        return value
    }

    fun checkOnWorkerThread() {
        val scheduler = (this.obj as MeasurementRuntime).scheduler
        MeasurementRuntime.checkService(scheduler)
        // The scheduler is checked first, then the caller is required to be on its worker thread.
        scheduler.checkOnWorkerThread()
    }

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
