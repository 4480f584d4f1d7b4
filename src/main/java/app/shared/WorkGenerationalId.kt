/*
 * Identifies a work spec at one generation. equals and hashCode use both fields, so the same id at
 * different generations gives distinct keys.
 */
package app.shared

class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WorkGenerationalId) {
            return false
        }
        if (workSpecId != other.workSpecId) {
            return false
        }
        return generation == other.generation
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Example: generation 2 gives 31 * workSpecId.hashCode() + 2, which wraps on Int overflow.
        result = 31 * result + generation.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')'
    }
}
