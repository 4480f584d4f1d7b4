// Stand-in for the WhisperPlay client-call interface (renamed app.media.call.ClientCall).
package app.media.call;

import app.thrift.client.RemotePlayerClient;

public interface ClientCall {
    Object call(RemotePlayerClient client) throws Exception;
}
