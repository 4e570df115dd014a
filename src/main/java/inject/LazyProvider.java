package inject;

/** Yields an object; the factory tables and their containers hand these on. */
public interface LazyProvider {
    /**
     * Untyped result: callers cast it to the type they expect.
     */
    Object get();
}
