package app.driver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import gnet.android.http.Protocol;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * The GNet HTTP client: makes a {@link RawCall} of each {@link RawRequest}. {@link ClientOptions}
 * builds one that runs its calls on OkHttp.
 */
public abstract class HttpClient implements RawCall.Factory {

    @Override
    public abstract RawCall newCall(RawRequest request);

    /** The OkHttp client underneath, for callers that send OkHttp requests themselves. */
    public abstract OkHttpClient okHttpClient();

    /** Options of a new client; one timeout covers connecting, reading, writing and the call. */
    public static class ClientOptions {

        private long timeoutMillis = 10_000L;

        public ClientOptions timeout(long timeout, TimeUnit unit) {
            timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public HttpClient build() {
            return new OkHttpBackedClient(new OkHttpClient.Builder()
                    .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build());
        }
    }

    private static final class OkHttpBackedClient extends HttpClient {

        private final OkHttpClient client;

        OkHttpBackedClient(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public OkHttpClient okHttpClient() {
            return client;
        }

        @Override
        public RawCall newCall(final RawRequest request) {
            final Call call = client.newCall(toOkHttpRequest(request));
            return new RawCall() {
                @Override
                public void cancel() {
                    call.cancel();
                }

                @Override
                public RawResponse execute() throws IOException {
                    return toRawResponse(call.execute(), request);
                }
            };
        }
    }

    static Request toOkHttpRequest(RawRequest request) {
        final RequestBody2 body = request.body();
        RequestBody okBody = body == null ? null : new RequestBody() {
            @Override
            public MediaType contentType() {
                ContentType type = body.contentType();
                return type == null ? null : MediaType.parse(type.toString());
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
        Request.Builder builder = new Request.Builder()
                .url(request.url().toString())
                .method(request.method(), okBody);
        for (Header header : request.headers()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        for (Map.Entry<Class<?>, Object> tag : request.tags().entrySet()) {
            @SuppressWarnings("unchecked")
            Class<Object> type = (Class<Object>) tag.getKey();
            builder.tag(type, tag.getValue());
        }
        return builder.build();
    }

    static RawResponse toRawResponse(Response response, RawRequest request) {
        Headers headers = response.headers();
        List<Header> rawHeaders = new ArrayList<>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            rawHeaders.add(Header.createUnchecked(headers.name(i), headers.value(i)));
        }
        final ResponseBody body = response.body();
        ResponseBody2 rawBody = body == null ? null : ResponseBody2.create(
                body.contentType() == null ? null : ContentType.parse(body.contentType().toString()),
                body.contentLength(), body.source());
        return new RawResponse.Builder()
                .protocol(toProtocol(response.protocol()))
                .code(response.code())
                .message(response.message())
                .headers(rawHeaders)
                .body(rawBody)
                .request(request)
                .build();
    }

    private static Protocol toProtocol(okhttp3.Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return Protocol.HTTP1_0;
            case HTTP_2:
            case H2_PRIOR_KNOWLEDGE:
                return Protocol.HTTP2;
            case QUIC:
                return Protocol.QUIC_RFC_V1;
            default:
                return Protocol.HTTP1_1;
        }
    }
}
