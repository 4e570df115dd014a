package tasks;

/** A channel of tasks that a kind-3 ComponentProvider binds to a callback holder. */
public final class TaskChannel {
}
