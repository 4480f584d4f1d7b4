/*
 * Applies one of three transforms, chosen by caseSelect, before passing values to delegate. Case 0
 * filters products, case 1 reads a string from a preferences snapshot, and any other number runs
 * lambda and forwards the value unchanged.
 */
package app.subscription.backdoor

import androidx.datastore.preferences.core.a_2
import fxc.dev.fox_billing.model.IapProduct
import app.session.j_2
import app.session.r_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by inlined `map` and `onEach` operators; [caseSelect] picks which one runs.
 */
class TransformingFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val lambda: Any,
    private val caseSelect: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseSelect) {
            // Here lambda must be a List of product ids. A product passes only if it has
            // productDetails and its productId is in the list; for example, ids [a] keep product a
            // and drop product b.
            0 -> {
                (value as Iterable<*>)
                    .filter { (it as IapProduct).productDetails != null && (lambda as List<*>).contains(it.productId) }
                    .let {
                        delegate.emit(it)
                    }
            }

            1 -> {
                val snapshot = value as a_2
                delegate.emit(j_2(snapshot.a(r_2.a) as String?))
            }

            else -> {
                (lambda as suspend (Any?) -> Unit).invoke(value)
                // lambda is awaited first, so its side effect completes before downstream sees the
                // value.
                delegate.emit(value)
            }
        }
    }
}
