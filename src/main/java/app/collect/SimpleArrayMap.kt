package app.collect

/**
 * Array-backed map: [hashes] holds the keys' hash codes in ascending order and [array]
 * holds each key followed by its value. Null keys and values are allowed.
 */
class SimpleArrayMap {
    /**
     * Entry i's hash is hashes[i], its key is array[2*i] and its value is array[2*i + 1]. For
     * example, entry 2 uses array[4] and array[5].
     */
    var hashes: IntArray = IntArray(0)
    var array: Array<Any?> = arrayOfNulls(0)
    @JvmField
    var size: Int = 0

    /**
     * Returns the index of [key], whose hash code is [hash], or a negative value
     * (the bitwise complement of an insertion index) if the key is not present.
     */
    fun indexOf(hash: Int, key: Any): Int {
        val N = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            // -1 is the complement of insertion index 0.
            return -1
        }
        // Several keys can share a hash, and binarySearch may land anywhere in that run, so both
        // directions are scanned below.
        var index = ArrayUtils.binarySearch(N, hash, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        // On a miss, end stops just past the run of equal hashes. Returning its complement puts a
        // new key after its collisions, which keeps hashes sorted.
        while (end < N && hashes[end] == hash) {
            if (key == array[end shl 1]) {
                return end
            }
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) {
                return i
            }
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return end.inv()
    }

    /**
     * Returns the index of a null key in the map or a negative value if no null key
     * is present.
     * @return the index of the null key or negative if it does not exist.
     */
    fun indexOfNull(): Int {
        val N = size
        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }
        // A null key is looked up under hash 0. Non-null keys whose hash code is 0 share that run
        // and are passed over by the null checks.
        var index = ArrayUtils.binarySearch(N, 0, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == array[end shl 1]) {
                return end
            }
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == array[i shl 1]) {
                return i
            }
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return end.inv()
    }

    /**
     * This implementation returns false if the object is not a map or
     * if the sizes of the maps aren't equal.  Otherwise, it
     * iterates through all the entries in this map and returns false as
     * soon as one key/value pair is not present in the given map.  If all of
     * the entries in this map can be found in the given map, true is returned.
     * @param object The object to compare to this map.
     * @return true if the objects are equal, false otherwise.
     */
    override fun equals(`object`: Any?): Boolean {

        if (this === `object`) {
            return true
        }

        try {
            if (`object` is SimpleArrayMap) {
                val size: Int = this.size
                if (size != `object`.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key: Any? = array[i shl 1]
                    val value: Any? = array[(i shl 1) + 1]
                    // Looks the key up through the other map's own index, because entry order can
                    // differ between two equal maps.
                    val otherIndex: Int = if (key == null) `object`.indexOfNull() else `object`.indexOf(key.hashCode(), key)
                    val otherValue: Any? = if (otherIndex >= 0) `object`.array[(otherIndex shl 1) + 1] else null
                    if (value == null) {
                        // A null value matches only if the other map really holds the key, because
                        // otherValue is also null when the key is absent.
                        if (otherValue != null ||
                            (if (key == null) `object`.indexOfNull() else `object`.indexOf(key.hashCode(), key)) < 0
                        ) {
                            return false
                        }
                    } else {
                        if (value != otherValue) {
                            return false
                        }
                    }
                }
                return true
            } else if (`object` is Map<*, *>) {
                if (this.size != `object`.size) {
                    return false
                }
                val size: Int = this.size
                for (i in 0 until size) {
                    val key: Any? = array[i shl 1]
                    val value: Any? = array[(i shl 1) + 1]
                    val otherValue: Any? = `object`[key]
                    if (value == null) {
                        // containsKey tells a key mapped to null apart from a missing key, since
                        // get returns null for both.
                        if (otherValue != null || !`object`.containsKey(key)) {
                            return false
                        }
                    } else {
                        if (value != otherValue) {
                            return false
                        }
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
            // Exceptions from the other map's lookups are treated as inequality rather than passed
            // to the caller. A Map may throw these when it rejects null keys or keys of another
            // type.
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return false
    }

    /**
     * Returns the hash code for this map: the sum, over all entries, of the key's
     * hash xor the value's hash code.
     */
    override fun hashCode(): Int {
        val hashes: IntArray = this.hashes
        val array: Array<Any?> = this.array
        var result = 0
        var i = 0
        var v = 1
        val s: Int = size
        while (i < s) {
            val value: Any? = array[v]
            val hash: Int = hashes[i]
            // Uses the stored key hash, so a null key contributes 0. A null value contributes only
            // the key hash.
            result += if (value != null) hash xor value.hashCode() else hash
            i++
            v += 2
        }
        return result
    }

    /**
     * Returns a string representation of this map in the following format:
     * {key_1=value_1, key_2=value_2, ..., key_N=value_N}
     */
    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // 28 characters per entry is only an initial capacity; the builder grows past it.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0..<size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array[i shl 1]
            // A map that holds itself prints "(this Map)" instead of calling its own toString,
            // which would recurse without end.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
