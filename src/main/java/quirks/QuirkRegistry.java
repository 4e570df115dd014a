package quirks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The device-wide quirks: a plain set, empty until a caller adds to it. */
public final class QuirkRegistry {
    public static final Set<Object> QUIRKS = ConcurrentHashMap.newKeySet();

    private QuirkRegistry() {
    }

    /** The device's quirk of that type, or null when it has none. */
    public static <T> T get(Class<T> type) {
        // The first instance found wins, and set order is unspecified, so keep one quirk per type.
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
