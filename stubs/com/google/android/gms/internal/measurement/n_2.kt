// Stand-in for a GMS measurement script value (obfuscated n_2); b8 is the undefined value.
package com.google.android.gms.internal.measurement

interface n_2 {
    companion object {
        @JvmField
        val b8: n_2 = object : n_2 {}
    }
}
