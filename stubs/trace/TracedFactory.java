// Stand-in for Firebase's tracing component factory as R8 renamed it (trace.TracedFactory): builds the
// component's instance inside a trace section named after the component.
package trace;

import android.os.Trace;

import components.ComponentSpec;
import components.InstanceFactory;
import inject.DependencyContainer;

public final class TracedFactory implements InstanceFactory {
    private final String name;
    private final ComponentSpec component;

    public TracedFactory(String name, int kind, ComponentSpec component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(DependencyContainer container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
