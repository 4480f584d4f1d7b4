package connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named worker threads for the discovery engine. The static side runs one-off tasks on a shared
 * pool; an instance owns its own pool, sized by configure.
 */
public final class TaskRunner {
    public static final ExecutorService shared = Executors.newCachedThreadPool(namedFactory("WhisperLink"));
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, namedFactory("WhisperLink_scheduler"));
    public final String name;
    public ExecutorService pool;

    public TaskRunner(String name) {
        this.name = name;
    }

    static ThreadFactory namedFactory(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, prefix + "_" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Runs task on the shared pool; the thread carries name while it runs. */
    public static void runTask(final String name, final Runnable task) {
        shared.execute(() -> {
            Thread current = Thread.currentThread();
            String previous = current.getName();
            current.setName(name);
            try {
                task.run();
            } catch (RuntimeException e) {
                AppUtils.error("TaskRunner", "Task " + name + " failed", e);
            } finally {
                current.setName(previous);
            }
        });
    }

    public static void runTaskOnNewThread(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** A pool of threads threads; daemon threads do not keep the process alive. */
    public synchronized void configure(int threads, boolean keepAlive) {
        if (pool == null || pool.isShutdown()) {
            ThreadFactory factory = namedFactory(name);
            pool = Executors.newFixedThreadPool(threads, r -> {
                Thread thread = factory.newThread(r);
                thread.setDaemon(!keepAlive);
                return thread;
            });
        }
    }

    public synchronized void execute(Runnable task) {
        if (pool == null) {
            configure(1, false);
        }
        pool.execute(task);
    }

    /** Stops taking tasks, waits up to graceMillis, then interrupts and waits up to forceMillis. */
    public synchronized void awaitTermination(long graceMillis, long forceMillis) {
        if (pool == null) {
            return;
        }
        pool.shutdown();
        try {
            if (!pool.awaitTermination(graceMillis, TimeUnit.MILLISECONDS)) {
                pool.shutdownNow();
                pool.awaitTermination(forceMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
