package processing;

import events.EventSink;

import java.util.concurrent.Executor;

/** Delivers events to their sinks on an executor. */
public final class EventDispatcher {
    private final Executor executor;

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void post(EventSink sink, int value, boolean flag) {
        // The sink runs on the executor, possibly after post returns; value and flag are captured
        // now.
        executor.execute(() -> sink.onEvent(value, flag));
    }
}
