/*
 * Both checks throw NullPointerException naming the null value; they differ only in the message
 * wording.
 */
package checks;

/** Null checks that name what was null. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * For example, the name "cameraId" with a null value gives "Parameter specified as non-null is
     * null: cameraId".
     */
    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValueNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
