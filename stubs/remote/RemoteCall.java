// Stand-in for an R8-renamed WhisperPlay client call (remote.RemoteCall): one Thrift call over a
// player channel.
package remote;

import channel.ChannelState;

public interface RemoteCall {
    Object invoke(ChannelState channelState);
}
