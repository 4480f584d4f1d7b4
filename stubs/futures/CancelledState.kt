// Stand-in for the AbstractFuture cancellation value as R8 renamed it (futures.CancelledState).
package futures

class CancelledState(val interrupt: Boolean)
