package fxc.dev.app.domain.model.sony

/**
 * A registered Sony TV. commandList maps the TV's remote key names (e.g. "VolumeUp") to the IRCC
 * codes it accepts; it is filled from the TV's getRemoteControllerInfo.
 */
data class SonyControl(
    val ip: String,
    val nickname: String,
    val uuid: String,
    var commandList: Map<String, String> = emptyMap()
)
