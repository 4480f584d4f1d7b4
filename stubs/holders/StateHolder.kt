// Stand-in for the JS evaluator's lazily created WebView holder.
package holders

class StateHolder(val kind: Int = 0) {
    var value: Any? = null
}
