package util;

/** Builds messages that name a value. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The prefix, the value, then the suffix: format("View with ID ", "not found", 7) is "View with ID 7 not found". */
    public static String format(String prefix, String suffix, int value) {
        // Only the suffix gets a separating space; the prefix must carry its own.
        return prefix + value + " " + suffix;
    }
}
