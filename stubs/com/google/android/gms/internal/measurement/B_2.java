// Stand-in for a GMS measurement scope factory interface (com.google.android.gms.internal.measurement.B_2).
package com.google.android.gms.internal.measurement;

import app.shared.ScopeNode;

public interface B_2 {
    ScopeNode f(n_2 n);
}
