package unnamed;

import android.os.Trace;

/**
 * Stand-in for Firebase's component monitor: makes the named component with its own factory,
 * inside a trace section named after the component.
 */
public final class NamedComponentCreator implements ComponentCreator {
    public final int kind;
    public final String name;
    public final Component component;

    public NamedComponentCreator(int kind, String name, Component component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        Trace.beginSection(name);
        try {
            return component.factory.createComponent(container);
        } finally {
            Trace.endSection();
        }
    }
}
