package app.driver;

/**
 * Exposes a read-only stream of string events.
 */
public interface EventStreamProvider {
    SharedFlow<String> getStream();
}
