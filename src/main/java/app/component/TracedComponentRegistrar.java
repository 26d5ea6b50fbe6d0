/*
 * Wraps the components of a registrar so that each named component is created inside a trace
 * bearing its name. processRegistrar rebuilds the list in registrar order, and unnamed components
 * pass through unchanged. createWithTrace pushes the trace, runs the original factory, then pops
 * the trace.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {

    public static Object createWithTrace(String traceName, Component<?> original, ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(traceName);
            return original.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> components = new ArrayList<>();
        for (final Component<?> componentInfo : componentRegistrar.getComponents()) {
            Component component = componentInfo;
            final String name = componentInfo.getName();
            if (name != null) {
                // The lambda calls the factory of componentInfo, not of the rebuilt component, so
                // the original factory runs and the wrapper never calls itself.
                component = component.withFactory(container -> createWithTrace(name, componentInfo, container));
            }
            components.add(component);
        }
        return components;
    }
}
