package connection;

import java.util.concurrent.ThreadFactory;

/**
 * Daemon threads named prefix_N, as the engine's task runner names its own.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory factory;

    public NamedThreadFactory(String prefix) {
        this.factory = TaskRunner.namedFactory(prefix);
    }

    @Override
    public Thread newThread(Runnable r) {
        return factory.newThread(r);
    }
}
