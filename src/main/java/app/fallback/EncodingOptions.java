package app.fallback;

/** How a field is encoded; the registrars use DEFAULT. */
public final class EncodingOptions {
    public static final EncodingOptions DEFAULT = new EncodingOptions();

    /**
     * Private and never called but for DEFAULT, so DEFAULT is the only instance there is.
     */
    private EncodingOptions() {
    }
}
