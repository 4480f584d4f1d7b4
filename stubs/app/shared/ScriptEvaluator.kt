// Stand-in for GMS measurement's script evaluator that SystemIdInfoDao's scope kind runs children with.
package app.shared

import com.google.android.gms.internal.measurement.n_2

interface ScriptEvaluator {
    fun evaluate(scope: SystemIdInfoDao, ast: n_2): n_2
}
