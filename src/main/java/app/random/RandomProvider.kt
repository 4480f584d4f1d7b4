package app.random

import holder.RandomHolder
import java.util.Random

class RandomProvider : RandomSourceBase() {

    val randomHolder = RandomHolder(16)

    override fun getRandom(): Random = randomHolder.get()
}
