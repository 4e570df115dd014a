package util;

import app.fallback.FieldDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Field descriptors registered per message class. create pairs a field with its message class;
 * build registers that pair, and registered reads back what a class has.
 */
public final class Descriptors {
    /**
     * Every access below synchronizes on this map itself.
     */
    private static final Map<Class<?>, List<FieldDescriptor>> REGISTERED = new HashMap<>();

    public final Class<?> messageClass;
    public final FieldDescriptor field;

    private Descriptors(Class<?> messageClass, FieldDescriptor field) {
        this.messageClass = messageClass;
        this.field = field;
    }

    /**
     * create registers nothing; only build adds to REGISTERED.
     */
    public static Descriptors create(Class<?> messageClass, FieldDescriptor field) {
        return new Descriptors(messageClass, field);
    }

    public static Descriptors build(Descriptors descriptor) {
        synchronized (REGISTERED) {
            // Duplicates are kept: building the same descriptor twice lists its field twice.
            REGISTERED.computeIfAbsent(descriptor.messageClass, type -> new ArrayList<>()).add(descriptor.field);
        }
        return descriptor;
    }

    /** The fields registered on the message class so far, in the order of registration. */
    public static List<FieldDescriptor> registered(Class<?> messageClass) {
        synchronized (REGISTERED) {
            // An immutable snapshot that later builds leave unchanged; List.copyOf throws if any
            // field is null.
            return List.copyOf(REGISTERED.getOrDefault(messageClass, List.of()));
        }
    }
}
