/*
 * Groups the platform's data providers into one feature; here it holds the hash-services provider.
 */
package platform;

import storage.HashServicesProvider;

/**
 * The platform's data providers.
 */
public final class PlatformComponents implements Feature {
    public final Providers providers = new Providers();

    public static final class Providers {
        public HashServicesProvider hashServicesProvider;
    }
}
