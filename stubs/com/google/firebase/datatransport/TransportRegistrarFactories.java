// Stand-in for the static component factories R8 moved onto firebase-datatransport's TransportRegistrar
// (the library's own are private lambdas): the transport factories need a real Firebase component
// container, which this build's DependencyContainer is not.
package com.google.firebase.datatransport;

import inject.DependencyContainer;

public final class TransportRegistrarFactories {
    private TransportRegistrarFactories() {
    }

    public static Object a(DependencyContainer container) {
        throw new UnsupportedOperationException("Firebase components are not in this build");
    }

    public static Object b(DependencyContainer container) {
        return a(container);
    }

    public static Object c(DependencyContainer container) {
        return a(container);
    }
}
