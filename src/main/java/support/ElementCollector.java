package support;

import java.util.ArrayList;

/** Gathers elements in the order they are added. */
public final class ElementCollector {
    public final ArrayList<Object> items;

    public ElementCollector(int capacity) {
        // Presizes only; a negative capacity throws IllegalArgumentException.
        this.items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }
}
