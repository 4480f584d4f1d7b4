/*
 * Answers random() with whatever a RandomHolder built with 16 returns.
 */
package app.random

import holder.RandomHolder
import java.util.Random

class RandomProvider : RandomSourceBase() {

    val randomHolder = RandomHolder(16)

    override fun random(): Random = randomHolder.get()
}
