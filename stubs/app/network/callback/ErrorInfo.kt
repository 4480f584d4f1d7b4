// Stand-in for Samsung SmartView's Error (renamed app.network.callback.ErrorInfo): a code, a name and a message.
package app.network.callback

class ErrorInfo(val code: Long, val name: String, val message: String?) {
    override fun toString(): String = "$name ($code): $message"

    companion object {
        @JvmStatic
        fun create(code: Long, name: String, message: String?): ErrorInfo = ErrorInfo(code, name, message)
    }
}
