/*
 * Holds a work id and its state as a value whose equality and hash depend on both fields.
 */
package app.shared

import androidx.work.WorkInfo

class IdAndState {
  @JvmField
  var id: String? = null

  @JvmField
  var state: WorkInfo.State? = null

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is IdAndState) return false
    val that: IdAndState = o
    if (this.id != that.id) return false
    if (state != that.state) return false
    return true
  }

  override fun hashCode(): Int {
    // Both fields must be non-null here, even though equals accepts nulls.
    var result: Int = id!!.hashCode()
    result = 31 * result + state!!.hashCode()
    return result
  }

  override fun toString(): String {
    return "IdAndState(id=" + id + ", state=" + state + ")"
  }
}
