package util;

/** Null checks of values that the factory tables build or read. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void check(Object value) {
        if (value == null) {
            // The exception carries no message, so its stack trace is the only clue.
            throw new NullPointerException();
        }
    }
}
