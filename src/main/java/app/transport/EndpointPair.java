/*
 * Mutable holder for a local and a remote TypedDelegate, both null until assigned.
 */
package app.transport;

import app.delegate.TypedDelegate;

public final class EndpointPair {

    public TypedDelegate localEndpoint;

    public TypedDelegate remoteEndpoint;
}
