/*
 * Cancellable request call contract, with a factory making one call per RawRequest.
 */
package app.driver;

import java.io.IOException;

public interface RawCall extends Cloneable {

    void cancel();

    RawResponse execute() throws IOException;

    interface Factory {
        RawCall newCall(RawRequest request);
    }
}
