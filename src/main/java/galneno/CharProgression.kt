package galneno

/**
 * The progression CharRange extends (the stdlib's own has an internal constructor): from first to
 * last by step, last being the last char the step reaches.
 */
open class CharProgression(start: Char, endInclusive: Char, val step: Int = 1) : Iterable<Char> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
    }

    val first: Char = start

    val last: Char = if (step > 0 && start < endInclusive) {
        endInclusive - Math.floorMod(endInclusive - start, step)
    } else if (step < 0 && start > endInclusive) {
        endInclusive + Math.floorMod(start - endInclusive, -step)
    } else {
        endInclusive
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
