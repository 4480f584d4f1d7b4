package fxc.dev.app.domain.model.vizio.request

import o6.b_2

data class VizioAppLaunchRequest(
    @field:b_2("VALUE") val value: VizioLaunchValue,
)
