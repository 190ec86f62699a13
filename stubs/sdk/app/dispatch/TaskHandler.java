package app.dispatch;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the handler events are sent through. */
public interface TaskHandler {
}
