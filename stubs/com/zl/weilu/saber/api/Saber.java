// Stand-in for Saber (com.zl.weilu.saber), written from the app's callers.
package com.zl.weilu.saber.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Binds a target through its binder class, named like the target's class with "_Providers"
 * added (for a subclass with no binder of its own, the nearest superclass's binder).
 */
public class Saber {

    private static final UnBinder NOTHING_BOUND = new UnBinder() {
        @Override
        public void unbind() {
        }
    };

    public static UnBinder bind(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(c.getName() + "_Providers", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binder.getDeclaredConstructor(c);
                constructor.setAccessible(true);
                return (UnBinder) constructor.newInstance(target);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot bind " + target.getClass().getName() + " with " + binder.getName(), e);
            }
        }
        return NOTHING_BOUND;
    }
}
