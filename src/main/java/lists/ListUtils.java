package lists;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list of the items, in their order. */
    public static ArrayList<Object> mutableListOf(Object[] items) {
        // Copied, because Arrays.asList is fixed-size and backed by the array.
        return new ArrayList<>(Arrays.asList(items));
    }
}
