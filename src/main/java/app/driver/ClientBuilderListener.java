/*
 * Callback that receives the map of named OkHttp client builders.
 */
package app.driver;

import java.util.Map;

import okhttp3.OkHttpClient;

public interface ClientBuilderListener {
    void onBuildersChanged(Map<String, OkHttpClient.Builder> buildersMap);
}
