package util;

import android.util.Log;

/** Switches that the pipeline reads from the system. */
public final class SystemFlags {
    private SystemFlags() {
    }

    /** Whether the pipeline's error logs, under the tag CXCP, are written. */
    public static boolean isLoggable() {
        // Only the ERROR level is checked here.
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
