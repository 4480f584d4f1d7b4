// Stand-in for the JS evaluator's lazily created WebView holder.
package holders

class StateHolder {
    var value: Any? = null
}
