package topics

/**
 * A list of topics. Two instances are equal when they hold the same topics in any order.
 */
class Topics(
  @JvmField val topics: List<*>
) {

  /**
   * Sizes must match first; the elements are then compared as sets, so their order is ignored.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is Topics) return false
    if (topics.size != o.topics.size) {
      return false
    }
    return HashSet(topics) == HashSet(o.topics)
  }

  override fun hashCode(): Int {
    return java.util.Objects.hash(HashSet(topics))
  }

  override fun toString(): String {
    return (
      "Topics=" +
        topics
      )
  }
}
