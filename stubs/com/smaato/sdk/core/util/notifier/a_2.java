// Stand-in for the Smaato ad SDK's a_2: a value holder that tells its listeners each new value.
package com.smaato.sdk.core.util.notifier;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class a_2<T> {
    /** The lock every change is made under. */
    protected final Object a = new Object();
    private final Set<Listener<T>> listeners = new LinkedHashSet<>();
    private T value;

    public a_2(T initialValue) {
        this.value = initialValue;
    }

    public T getValue() {
        synchronized (a) {
            return value;
        }
    }

    public void newValue(T newValue) {
        List<Listener<T>> targets;
        synchronized (a) {
            value = newValue;
            targets = new ArrayList<>(listeners);
        }
        for (Listener<T> listener : targets) listener.onNextValue(newValue);
    }

    public void addListener(Listener<T> listener) {
        synchronized (a) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener<T> listener) {
        synchronized (a) {
            listeners.remove(listener);
        }
    }

    public interface Listener<T> {
        void onNextValue(T value);
    }
}
