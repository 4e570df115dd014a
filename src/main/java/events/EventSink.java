package events;

/** Receives the events that an EventDispatcher posts. */
public interface EventSink {
    void onEvent(int value, boolean flag);
}
