// Stand-in for Firebase components' EventBus (R8 copy named eventbus.EventBus): keeps each subscribed
// handler with the executor it runs on.
package eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import subscription.Subscriber;

public class EventBus implements Subscriber {
    public final Executor defaultExecutor;
    public final List<Object[]> handlers = new ArrayList<>();

    public EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    public synchronized void subscribe(Executor executor, Object handler) {
        handlers.add(new Object[]{executor, handler});
    }
}
