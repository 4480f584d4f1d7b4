// Stand-in for the GMS clock (com.google.android.gms.common.util.Clock) of the measurement role.
package clock

interface TimeSource {
    fun currentTimeMillis(): Long
}
