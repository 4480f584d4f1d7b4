package fxc.dev.app.domain.model.roku.model

/**
 * A Roku found on the network. host is the ECP base URL, e.g. http://192.168.1.20:8060.
 */
data class RokuDevice(
    var host: String? = null,
    var modelName: String? = null,
    var deviceId: String? = null,
    var serialNumber: String? = null
)
