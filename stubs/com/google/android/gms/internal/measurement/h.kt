// Stand-in for a GMS measurement control-flow value (obfuscated h) that stops a block.
package com.google.android.gms.internal.measurement

class h : n_2
