// Stand-in for Firebase datatransport's TransportRuntime (renamed app.runtime.DeliveryRuntime). There is
// no backend here: the uploader keeps the contexts it was asked to upload and sends nothing.
package app.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();

    public final Uploader uploader = new Uploader();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<DeliveryContext> uploaded = new CopyOnWriteArrayList<>();

        public void logAndUpdateState(DeliveryContext context, int attempt) {
            uploaded.add(context);
        }
    }
}
