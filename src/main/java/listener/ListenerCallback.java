package listener;

/** A callback that ComponentProvider.putEntry stores under a key. */
public class ListenerCallback {
}
