// Stand-in for Firebase datatransport's DefaultScheduler (transport-runtime internals, renamed).
package scheduling;

import java.util.concurrent.Executor;

public class DefaultScheduler {
    public Executor executor;
}
