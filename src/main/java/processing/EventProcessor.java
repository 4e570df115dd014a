package processing;

/** Processes events through its dispatcher. */
public final class EventProcessor {
    /**
     * Public and final, so callers post through this dispatcher directly.
     */
    public final EventDispatcher dispatcher;

    public EventProcessor(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
