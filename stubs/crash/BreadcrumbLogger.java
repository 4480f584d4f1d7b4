// Stand-in for Crashlytics' breadcrumb handler as R8 renamed it (crash.BreadcrumbLogger): its core, whose
// start time breadcrumbs are stamped against, the worker that records them, and the log they go to.
package crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BreadcrumbLogger {
    public final Core core;

    public BreadcrumbLogger(Core core) {
        this.core = core;
    }

    public static final class Core {
        public final long startTime = System.currentTimeMillis();
        public final Workers workers = new Workers();
        public final List<String> log = new ArrayList<>();
    }

    public static final class Workers {
        public final Worker common = new Worker();
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void submit(Runnable task) {
            executor.execute(task);
        }
    }
}
