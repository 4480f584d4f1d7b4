/*
 * Holds one replaceable Service reference in a single shared instance, so every caller reading or
 * setting it sees the same value.
 */
package fxc.dev.app.domain.model.samsung

import com.samsung.multiscreen.b_2 as Service

class SamsungServiceWrapper {
    private var service: Service? = null

    /**
     * Returns null until setService has been called at least once.
     */
    fun getService(): Service? = service

    fun setService(service: Service) {
        this.service = service
    }

    companion object {
        @JvmStatic
        val instance: SamsungServiceWrapper
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = SamsungServiceWrapper()
    }
}
