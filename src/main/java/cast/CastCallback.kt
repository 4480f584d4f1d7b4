package cast

/**
 * Told how a cast ended: onSuccess once the device took the media, resetState before the next try.
 */
interface CastCallback {
    fun onSuccess()

    fun resetState()
}
