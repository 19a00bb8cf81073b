package app.driver;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The client that SslPinningManager.wrapClient hands back: it keeps the caller's settings and
 * sends each call through {@link #getClient()}, the pinned copy once pinning has run (the original
 * client until then).
 */
abstract class ClientHolder extends OkHttpClient {
    private final OkHttpClient original;

    ClientHolder(OkHttpClient original) {
        super(original.newBuilder());
        this.original = original;
    }

    public abstract OkHttpClient getClient();

    private OkHttpClient current() {
        OkHttpClient client = getClient();
        return client != null ? client : original;
    }

    @Override
    public Call newCall(Request request) {
        return current().newCall(request);
    }

    @Override
    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return current().newWebSocket(request, listener);
    }

    @Override
    public OkHttpClient.Builder newBuilder() {
        return current().newBuilder();
    }
}
