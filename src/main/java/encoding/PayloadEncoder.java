package encoding;

/** Writes a value to an output; the fallback registrars implement it. */
public interface PayloadEncoder {
    /**
     * Each implementation decides what output is; the signature checks nothing.
     */
    void encode(Object value, Object output);
}
