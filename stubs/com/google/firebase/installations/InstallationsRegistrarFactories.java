// Stand-in for the static component factory R8 moved onto FirebaseInstallationsRegistrar (the library's
// own is a private lambda): the installations instance needs a real Firebase component container.
package com.google.firebase.installations;

import inject.DependencyContainer;

public final class InstallationsRegistrarFactories {
    private InstallationsRegistrarFactories() {
    }

    public static Object a(DependencyContainer container) {
        throw new UnsupportedOperationException("Firebase components are not in this build");
    }
}
