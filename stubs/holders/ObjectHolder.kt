// The JS evaluator's WebView holder under the name TaskRunner kind 8 uses (holders.StateHolder).
package holders

typealias ObjectHolder = StateHolder
