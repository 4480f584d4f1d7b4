/*
 * Collects objects in registration order and returns those matching a type, both under the
 * instance's lock.
 */
package components;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered extension objects, found by type.
 */
public final class ActivityComponentHolder {
    public final List<Object> components = new ArrayList<>();

    public synchronized void add(Object component) {
        components.add(component);
    }

    /**
     * Returns a new list, so callers can iterate it without the lock; subclasses and implementers
     * of type match too.
     */
    public synchronized List<Object> findAll(Class type) {
        List<Object> found = new ArrayList<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                found.add(component);
            }
        }
        return found;
    }
}
