package util;

/** How a full array grows. */
public final class CapacityPolicy {
    private CapacityPolicy() {
    }

    /** Half as large again plus one, or needed when that is more. */
    public static int grow(int length, int needed) {
        // Length 8 gives 8 + 4 + 1 = 13; length 0 gives 1, so an empty array still grows.
        return Math.max(needed, length + (length >> 1) + 1);
    }
}
