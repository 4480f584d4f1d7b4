/*
 * Checks that the char range and progression classes iterate, test membership and compare as
 * callers expect, and that the filtering, mapping and take sequence steps stay lazy. Each step
 * wraps the one before, so pulling items from the outer TakeSequence drives the filter and the map
 * one item at a time.
 */
package fxc.dev.app.library

import fxc.dev.app.AppTestRunner
import galneno.CharProgression
import galneno.CharRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sequence.FilteringSequence
import sequence.MappingSequence
import sequence.Sequence
import sequence.SourceIterable
import sequence.TakeSequence

// The stdlib copies: char ranges and progressions, and the lazy sequence steps.
@RunWith(AppTestRunner::class)
class RangesAndSequencesTest {

    /**
     * Each call to iterator starts again from the first item, so the same sequence can be read
     * more than once.
     */
    private fun sequenceOf(vararg items: Any?): Sequence<Any?> = object : Sequence<Any?> {
        override fun iterator(): Iterator<Any?> = items.iterator()
    }

    // One test per class: the app (MainApplication) starts once per process.
    @Test
    fun rangesAndSequencesIterateAsCallersExpect() {
        val range = CharRange('a', 'e')
        assertEquals("abcde", range.joinToString(""))
        assertTrue('c' in range)
        assertFalse('f' in range)
        // Both ranges are empty because their first bound is past their last, and empty ranges
        // compare equal whatever their bounds.
        assertEquals(CharRange('z', 'a'), CharRange('q', 'b'))
        assertEquals("", CharRange('z', 'a').joinToString(""))

        // With step 3 from 'a' the items are a, d, g, j; the next, m, is past 'k', so the last
        // element is 'j', not 'k'.
        assertEquals("adgj", CharProgression('a', 'k', 3).joinToString(""))
        assertEquals('j', CharProgression('a', 'k', 3).last)
        // A negative step counts down: k, h, e, b; the next would fall below 'a'.
        assertEquals("kheb", CharProgression('k', 'a', -3).joinToString(""))

        val mapped = ArrayList<Any?>()
        // Passing true keeps the items the predicate accepts; passing false, as for odds below,
        // keeps those it rejects.
        val evens = FilteringSequence(sequenceOf(1, 2, 3, 4, 5, 6, 7, 8), true, { it: Any? -> (it as Int) % 2 == 0 })
        val squares = MappingSequence(evens, { it: Any? -> mapped.add(it); (it as Int) * (it) })
        // Take pulls two squares, 2 to 4 and 4 to 16, and stops, so 6 and 8 are never filtered or
        // mapped.
        assertEquals(listOf<Any?>(4, 16), TakeSequence(squares, 2).toList())
        // Only the items taken were mapped.
        assertEquals(listOf<Any?>(2, 4), mapped)

        val odds = FilteringSequence(sequenceOf(1, 2, 3), false, { it: Any? -> (it as Int) % 2 == 0 })
        assertEquals(listOf<Any?>(1, 3), odds.toList())
        // Taking zero yields nothing even though the source has items.
        assertEquals(listOf<Any?>(), TakeSequence(odds, 0).toList())
        // Both items come out even with 1 passed as the second argument.
        assertEquals(listOf("x", "y"), SourceIterable(arrayListOf("x", "y"), 1).toList())
    }
}
