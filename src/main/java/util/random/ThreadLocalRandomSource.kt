/*
 * Supplies the calling thread's ThreadLocalRandom, looked up again on every random() call.
 */
package util.random

import app.random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : RandomSourceBase() {
    override fun random(): Random = ThreadLocalRandom.current()
}
