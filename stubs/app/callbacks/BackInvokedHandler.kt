// Stand-in for the R8-renamed owner of a back-invoked callback (app.callbacks.BackInvokedHandler).
package app.callbacks

interface BackInvokedHandler {
    fun handleBackInvoked()
}
