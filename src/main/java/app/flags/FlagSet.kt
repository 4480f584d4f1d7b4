package app.flags

class FlagSet(
    val flags: Set<ImageFlag>,
    map: Map<ImageFlagDimension, ImageFlag>,
) {
    init {
        // The per-dimension entries are copied, but the copy is not kept.
        val byDimension = LinkedHashMap<ImageFlagDimension, ImageFlag>()
        for ((dimension, flag) in map) {
            byDimension[dimension] = flag
        }
    }

    companion object {
        /**
         * Shared instance with no flags and no per-dimension entries.
         */
        val EMPTY: FlagSet = FlagSet(emptySet(), emptyMap())
    }
}
