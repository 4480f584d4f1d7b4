package app.random

import java.util.Random

/**
 * A kotlin.random.Random drawing from the java.util.Random that random() hands out (per thread in
 * both subclasses).
 */
abstract class RandomSourceBase : kotlin.random.Random() {
    abstract fun random(): Random

    override fun nextBits(bitCount: Int): Int = random().nextInt().ushr(32 - bitCount).and(-bitCount shr 31)

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(until: Int): Int = random().nextInt(until)

    override fun nextLong(): Long = random().nextLong()

    override fun nextDouble(): Double = random().nextDouble()
}
