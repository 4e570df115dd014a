package binding;

import camera.bridge.ComponentProvider;

/** Holds the provider that binds it to a task channel; through it the holder reaches the channel and the index. */
public final class CallbackHolder {
    /**
     * Null until it is assigned; the holder reaches no channel or index before then.
     */
    public ComponentProvider provider;
}
