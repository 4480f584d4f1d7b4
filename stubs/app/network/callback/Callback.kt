// Stand-in for Samsung SmartView's Result callback (the app's copy names it app.network.callback.Callback):
// told of a call's result or of its error.
package app.network.callback

interface Callback {
    fun onSuccess(res: Any?)

    fun onError(error: ErrorInfo?)
}
