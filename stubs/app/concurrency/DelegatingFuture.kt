// Stand-in for the R8-renamed future a callable's result is handed to (app.concurrency.DelegatingFuture).
package app.concurrency

class DelegatingFuture : app.futures.ResolvableFuture()
