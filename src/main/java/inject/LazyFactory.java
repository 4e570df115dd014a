package inject;

/** Wraps a provider so that its object is built once, on the first get(), and the same one handed back after. */
public final class LazyFactory implements LazyProvider {
    /**
     * A private sentinel rather than null, so a provider that yields null is cached too and is
     * never called again.
     */
    private static final Object UNSET = new Object();

    private LazyProvider provider;
    /**
     * volatile makes the unlocked read see a fully published object.
     */
    private volatile Object instance = UNSET;

    private LazyFactory(LazyProvider provider) {
        this.provider = provider;
    }

    public static LazyProvider of(LazyProvider provider) {
        return new LazyFactory(provider);
    }

    @Override
    public Object get() {
        // Double-checked locking: once the object is built, the unlocked read skips the lock.
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // Dropped after the build so the provider, and whatever it captures, can be
                    // collected. It is never read again because instance is no longer UNSET.
                    provider = null;
                }
            }
        }
        return result;
    }
}
