// Stand-in for a GMS task registry (renamed app.shared.TaskRegistry): sources still waiting for completion.
package app.shared;

import java.util.Map;
import java.util.WeakHashMap;

public class TaskRegistry {
    public final Map<Object, Object> pendingTasks = new WeakHashMap<>();
}
