/*
 * Wraps a Kotlin lambda as a Play services success listener for Boolean results.
 */
package fxc.dev.app

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(private val callback: (Boolean?) -> Unit) : OnSuccessListener<Boolean> {
    override fun onSuccess(o: Boolean?) {
        callback(o)
    }
}
