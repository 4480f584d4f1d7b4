// Stand-in for WorkManager's SettableFuture as R8 renamed it (futures.WorkFuture).
package futures

import com.google.common.util.concurrent.AbstractFuture

class WorkFuture : AbstractFuture<Any?>()
