// Stand-in for a GMS measurement script block (obfuscated e_2): child indices and children.
package com.google.android.gms.internal.measurement

class e_2(private val children: List<n_2>) : n_2 {
    fun t(): Iterable<Any?> = children.indices

    fun i(index: Int): n_2 = children[index]
}
