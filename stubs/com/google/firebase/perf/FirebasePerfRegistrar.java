// Stand-in for the static component factory R8 moved onto Firebase Performance's registrar
// (firebase-perf is not in this build).
package com.google.firebase.perf;

import inject.DependencyContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        throw new UnsupportedOperationException("Firebase Performance is not in this build");
    }
}
