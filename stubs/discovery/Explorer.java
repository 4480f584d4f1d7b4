// Stand-in for WhisperLink's Explorer interface (renamed discovery.Explorer): one discovery transport.
package discovery;

import app.holder.TaggedHolder;

public interface Explorer {
    String getId();

    String getTransportId();

    void start(TaggedHolder discoveryManager, Registrar registrar);

    void stop();

    void search();

    void stopSearch();

    void setDiscoverable();

    void addDiscoveryRecord();

    void reset();
}
