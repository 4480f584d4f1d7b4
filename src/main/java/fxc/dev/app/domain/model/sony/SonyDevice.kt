package fxc.dev.app.domain.model.sony

/**
 * A Sony TV found by discovery: its address, model and the name it announces.
 */
data class SonyDevice(
    val ip: String,
    val model: String,
    val cooperation: String
)
