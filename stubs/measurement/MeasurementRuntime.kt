// Stand-in for the GMS measurement runtime whose parts AbstractProtocol's measurement kind hands out.
package measurement

import android.content.Context
import clock.TimeSource
import defaults.MeasurementDefaults

class MeasurementRuntime(
    val context: Context,
    val clock: TimeSource,
    val defaults: MeasurementDefaults,
    val config: MeasurementConfig,
    val settings: MeasurementSettings,
    val helper: MeasurementHelper,
    val logger: MeasurementLogger,
    val scheduler: MeasurementScheduler,
) {
    companion object {
        @JvmStatic
        fun checkComponent(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkService(service: Any?) {
            if (service == null) throw IllegalStateException("Component not created")
        }
    }
}
