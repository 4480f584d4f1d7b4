// Stand-in for the SDK string/collection helper (renamed text.StringFormatter).
package text

object StringFormatter {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun newCollection(): MutableSet<Any?> = java.util.Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun builder(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)

    @JvmStatic
    fun startMessage(a: String?, b: String?, c: String?): StringBuilder = builder(a, b, c)

    @JvmStatic
    fun newBuilder(start: String?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun format(prefix: String?, value: String?): String = prefix + value

    @JvmStatic
    fun build(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()

    @JvmStatic
    fun newMap(key: String, value: String?): java.util.HashMap<String, String?> = java.util.HashMap<String, String?>().apply { put(key, value) }

    /** The error for an iterator that was expected to be empty; names its first element. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): RuntimeException =
        IllegalStateException("Unexpected element: " + iterator.next())

    /** Ends an outgoing Thrift struct and its message. */
    @JvmStatic
    fun finishStruct(protocol: org.apache.thrift.protocol.TProtocol) {
        protocol.writeFieldStop()
        protocol.writeStructEnd()
        protocol.writeMessageEnd()
    }

    @JvmStatic
    fun buildPrefix(value: Int, prefix: String?, suffix: String?): StringBuilder = StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic
    fun buildMessage(a: String?, b: String?, c: String?): StringBuilder = builder(a, b, c)

    @JvmStatic
    fun buildMetricKey(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = concat(a, b, c, d, e)

    @JvmStatic
    fun concat3(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun concat4(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

    /** The same end for a call the engine's own protocol writes. */
    @JvmStatic
    fun endArguments(protocol: app.thrift.protocol.AbstractProtocol<*>) {
        protocol.writeFieldStop()
        protocol.writeStructEnd()
        protocol.writeMessageEnd()
    }

    // "<prefix><first><middle><second>", as OkHttp's HTTP/2 frame reader words a padding error.
    @JvmStatic
    fun joinWithValues(first: Int, second: Int, prefix: String?, middle: String?): String = prefix + first + middle + second

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()
}
