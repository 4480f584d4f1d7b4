// Stand-in for the Amazon WhisperLink SDK's router task (renamed workers.DispatchTask): hands one accepted
// connection to a server worker (app.transport.WorkerProcess) that serves it with the routed service's
// processor until the processor reports no more calls, then closes it.
package workers;

import app.discovery.ThreadPoolRouter;
import app.transport.WorkerProcess;

import java.io.IOException;

import org.apache.thrift.transport.TTransportException;

import rpc.MessageProcessor;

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
        // The routed service's processor reads and answers one call on the worker's protocol's transport.
        MessageProcessor processor = (input, output) -> {
            H6.a_2 protocol = new H6.a_2(input.getTransport());
            try {
                return router.pool.getProcessorFactory().u(protocol, protocol);
            } catch (IOException e) {
                throw new TTransportException(e);
            }
        };
        WorkerProcess worker = new WorkerProcess(router.server, router.tag, client, processor);
        router.server.n.add(worker);
        worker.process();
    }
}
