/*
 * Forwards each upstream value to delegate in the way caseSelect chooses. Cases 0 and 2 drop empty
 * lists. Cases 1 and 4 replace every value with Unit. Case 3 keeps only products with a free
 * trial. Case 5 unwraps an i_2 result. Any other number wraps the list in DataSuccess.
 */
package app.subscription.backdoor

import fxc.dev.fox_billing.model.IapProduct
import app.connect.state.DataSuccess
import kotlinx.coroutines.flow.FlowCollector
import p0.b_2
import p0.d_2
import p0.e_2
import p0.i_2
import p0.j_2

/**
 * Collector shared by several inlined flow operators; [caseSelect] picks which one runs.
 */
class SwitchingFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val caseSelect: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseSelect) {
            0 -> {
                // The cast throws ClassCastException if something other than a list arrives; an
                // empty list returns without reaching the delegate.
                if ((value as List<*>).isEmpty()) return
                delegate.emit(value as Any?)
            }

            1 -> delegate.emit(Unit)

            2 -> {
                if ((value as List<*>).isEmpty()) return
                delegate.emit(value as Any?)
            }

            3 -> {
                (value as Iterable<*>).filter { (it as IapProduct).hasFreeTrial() }.let {
                    delegate.emit(it)
                }
            }

            4 -> delegate.emit(Unit)

            5 -> {
                // b_2 forwards its a field. e_2 and d_2 rethrow their a field, and j_2 raises
                // IllegalStateException.
                when (val value1: i_2<*> = value as i_2<*>) {
                    is e_2 -> throw value1.a
                    is d_2 -> throw value1.a
                    is b_2 -> delegate.emit(value1.a)
                    is j_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. " +
                                "Please file a bug at: https://issuetracker.google.com/issues/" +
                                "new?component=907884&template=1466542"
                    )
                }
            }

            else -> delegate.emit(DataSuccess(value as List<*>))
        }
    }
}
