/*
 * Holds input and output protocols and a sequence counter for a ComponentProvider, with no
 * behaviour.
 */
package registrar;

import component.ComponentProvider;
import app.thrift.protocol.AbstractProtocol;

public final class RegistrarCbBase implements ComponentProvider {
    public AbstractProtocol inputProtocol;
    public AbstractProtocol outputProtocol;
    public int seqId;
}
