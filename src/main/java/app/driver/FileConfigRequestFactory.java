/*
 * Contract for turning a request into an OkHttp Request and a matching Callback.
 */
package app.driver;

import okhttp3.Callback;
import okhttp3.Request;

public interface FileConfigRequestFactory {
    Request buildRequest(FileConfigRequest request);
    Callback buildCallback(FileConfigRequest request);
}
