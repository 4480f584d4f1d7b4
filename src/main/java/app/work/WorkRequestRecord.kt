/*
 * Carries a work request's UUID, its WorkSpec and its tags in insertion order.
 */
package app.work

import androidx.work.impl.model.WorkSpec
import java.util.LinkedHashSet
import java.util.UUID

class WorkRequestRecord(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: LinkedHashSet<String>
)
