package callbacks;

/** A task that a view helper runs; ComponentProvider's run() posts an event. */
public interface ViewHelper {
    /**
     * Each implementation decides what it returns; callers only get an Object.
     */
    Object run();
}
