/*
 * Holds a head, a tail and a size for a chain of protocol objects, with no behaviour of its own.
 */
package channel;

import component.ComponentProvider;
import app.thrift.protocol.AbstractProtocol;

public final class ChannelState implements ComponentProvider {

	public AbstractProtocol head;
	public AbstractProtocol tail;
	public int size;
}
