// Stand-in for the stdlib's R8-merged thread-local holder (renamed holder.RandomHolder); kind 16 keeps
// each thread's java.util.Random.
package holder

import java.util.Random

class RandomHolder(val kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
