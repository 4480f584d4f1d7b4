// Stand-in for the GMS measurement environment interface (context, clock, defaults, log, scheduler).
package measurement

import android.content.Context
import clock.TimeSource
import defaults.MeasurementDefaults

interface MeasurementEnvironment {
    fun zza(): Context

    fun zzb(): TimeSource

    fun zzd(): MeasurementDefaults

    fun zzj(): MeasurementLogger

    fun zzl(): MeasurementScheduler
}
