/*
 * Forwards measurement events down one of two paths, chosen by kind. With kind 0 the target is a
 * ProviderFactory. An event whose name is in its name set is renamed through EventNames.convert
 * and sent as one "events" string with code 2. Any other kind treats the target as a
 * ListenerHolder. When the event has an origin and its name is not in EventSets.excluded, it sends
 * name, timestamp and params with code 3. Events that fail these checks are dropped without any
 * call.
 */
package analytics;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

import version.ListenerHolder;

import java.util.HashSet;

import app.shared.ProviderFactory;
import app.shared.RequestOptions;

import measure.EventListener;
import measure.EventNames;

public final class EventForwarder implements EventListener {
    /**
     * Selects the branch in onEvent and so the type that target is cast to; a mismatched pair
     * throws ClassCastException on the first event.
     */
    public final int kind;
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String eventName) {
        Object source = this.target;
        switch (this.kind) {
            case 0:
                ProviderFactory factory = (ProviderFactory) source;
                if (((HashSet) factory.eventNames).contains(eventName)) {
                    Bundle bundle2 = new Bundle();
                    ImmutableSet immutableSet = EventSets.excluded;
                    Object mappedName = EventNames.convert(eventName, EventNames.sourceNames, EventNames.targetNames);
                    // When convert returns null, the original name is sent unchanged, so an
                    // unmapped name "x" goes out as events="x".
                    if (mappedName == null) {
                        mappedName = eventName;
                    }
                    bundle2.putString("events", (String) mappedName);
                    RequestOptions listener = (RequestOptions) factory.listener;
                    listener.send(2, bundle2);
                    return;
                }
                return;
            default:
                if (origin != null) {
                    ImmutableSet immutableSet2 = EventSets.excluded;
                    if (!immutableSet2.contains(eventName)) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("name", eventName);
                        bundle3.putLong("timestampInMillis", timestampMillis);
                        bundle3.putBundle("params", params);
                        RequestOptions listener2 = (RequestOptions) ((ListenerHolder) source).listener;
                        listener2.send(3, bundle3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
