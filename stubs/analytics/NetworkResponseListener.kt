// Stand-in for GMS measurement's network response callback (renamed analytics.NetworkResponseListener).
package analytics

import java.io.IOException

interface NetworkResponseListener {
    fun onResponse(name: String?, code: Int, error: IOException?, data: ByteArray?, map: Map<*, *>?)
}
