/*
 * Exposes a read-only stream of string events for subscribers to collect.
 */
package app.driver;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventStreamProvider {
    SharedFlow<String> getStream();
}
