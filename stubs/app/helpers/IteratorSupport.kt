// Stand-in for a shaded collection-check helper (renamed app.helpers.IteratorSupport).
package app.helpers

object IteratorSupport {
    fun unexpectedElement(iterator: Iterator<*>): IllegalArgumentException =
        checks.Failures.unexpectedElement(iterator)
}
