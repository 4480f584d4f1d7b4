package galneno

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) : MutableIterator<Char> {
    private val finalElement: Char = last
    /**
     * Empty when step points away from last, e.g. 'a' to 'c' with step -1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression next equals last, so next() reaches the end check and throws at
     * once.
     */
    private var next: Int = if (hasNext) first.code else last.code

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // Reaching last ends iteration; any further call throws NoSuchElementException.
        if (value == finalElement.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
