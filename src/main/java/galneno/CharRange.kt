package galneno

/**
 * A range of values of type `Char`.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    operator fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * Every empty range equals every other, whatever its bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * All empty ranges share -1, matching equals; 'a'..'c' gives 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // An empty range of values of type Char
            CharRange('\u0001', '\u0000')
        }
    }
}
