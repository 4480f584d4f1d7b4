package app.collect

/**
 * Shared empty arrays and a binary search over sorted hash codes.
 */
object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * Binary search over the first [size] entries of [array], which must be sorted ascending.
     * Returns the index of [value], or the bitwise complement of the index where it would be inserted.
     */
    @JvmStatic
    fun binarySearch(
        size: Int,
        value: Int,
        array: IntArray,
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr 1 keeps mid non-negative even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        // Always negative, so callers can tell a miss from a hit. For example, insertion point 0
        // gives -1 and insertion point 3 gives -4.
        return lo.inv() // value not present
    }
}
