// Stand-in for the Amazon WhisperLink SDK's router task (renamed workers.DispatchTask): serves one accepted
// connection with the routed service's processor until the processor reports no more calls, then closes it.
package workers;

import app.discovery.ThreadPoolRouter;

import connection.AppUtils;

import transport.Transport;

public final class DispatchTask implements Runnable {
    public final ThreadPoolRouter router;
    public final boolean secure;
    public final Transport client;
    public final int kind;

    public DispatchTask(ThreadPoolRouter router, boolean secure, Transport client, int kind) {
        this.router = router;
        this.secure = secure;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        H6.a_2 protocol = new H6.a_2(client);
        try {
            while (router.pool.getProcessorFactory().u(protocol, protocol)) {
                // one call answered; read the next
            }
        } catch (Exception e) {
            AppUtils.debug(router.tag, "Connection ended: " + e, null);
        } finally {
            client.close();
        }
    }
}
