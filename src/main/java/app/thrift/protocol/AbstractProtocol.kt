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
import org.apache.thrift.protocol.TSet
import org.apache.thrift.protocol.TStruct
import org.apache.thrift.protocol.TProtocolException
import org.apache.thrift.transport.TTransport
import org.apache.thrift.transport.TTransportException

/**
 * obj holds per-role state whose type depends on the constructor and kind: a Transport,
 * KProperty, pool deque, case-insensitive map, list or MeasurementRuntime. Each accessor casts
 * obj and throws ClassCastException when called on an instance built for another role.
 */
abstract class AbstractProtocol<T> : AnimatableValueSource, MeasurementEnvironment, ValueSupplier, ReaderFactory {
    @JvmField
    val kind: Int

    @JvmField
    var obj: Any? = null

    // The protocol calls below belong to the Thrift role; the preference delegates don't answer them.
    @Throws(TException::class)
    open fun writeMessageBegin(message: TMessage): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeMessageEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeStructBegin(): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeStructEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeFieldBegin(field: TField): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeFieldEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeFieldStop(): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeMapBegin(map: TMap): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeMapEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeListBegin(list: TList): Unit = throw UnsupportedOperationException()

    @Throws(TTransportException::class)
    open fun writeListEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeBool(b: Boolean): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeI16(i16: Short): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeI32(i32: Int): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeI64(i64: Long): Unit = throw UnsupportedOperationException()

    @Throws(TException::class)
    open fun writeString(str: String): Unit = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readMessageBegin(): TMessage = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readMessageEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readStructBegin(): TStruct = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readStructEnd(): Unit = throw UnsupportedOperationException()

    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    open fun readFieldBegin(): TField = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readFieldEnd(): Unit = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readMapBegin(): TMap = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readMapEnd(): Unit = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readListBegin(): TList = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readListEnd(): Unit = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readSetBegin(): TSet = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readSetEnd(): Unit = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readBool(): Boolean = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readByte(): Byte = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI16(): Short = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI32(): Int = throw UnsupportedOperationException()

    @Throws(TProtocolException::class, TTransportException::class)
    open fun readI64(): Long = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readDouble(): Double = throw UnsupportedOperationException()

    @Throws(IOException::class, TException::class)
    open fun readString(): String = throw UnsupportedOperationException()

    @Throws(IOException::class, TProtocolException::class, TTransportException::class)
    open fun readBinary(): ByteArray = throw UnsupportedOperationException()

    open fun setSource(source: SourceConfig): Unit = throw UnsupportedOperationException()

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

    open fun getStructName(): String? = throw UnsupportedOperationException()

    open fun getMessageName(): String? = throw UnsupportedOperationException()

    open fun getTypeName(): String? = throw UnsupportedOperationException()

    /** Preference key, or null to fall back to the property name. */
    abstract fun getKey(): String?

    abstract fun getValue(property: KProperty<*>, preference: PreferenceStore): T

    abstract fun setValue(property: KProperty<*>, value: T, preference: PreferenceStore)

    /**
     * The preference store is fetched from the model on every read and write, not cached.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val model = thisRef as KotprefModel
        return getValue(property, model.kotprefPreference)
    }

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

    fun getTransport(): TTransport {
        return this.obj as TTransport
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
