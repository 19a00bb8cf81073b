/*
 * Runs a RawRequest on an OkHttpClient through an interceptor chain and converts the OkHttp
 * response back to a RawResponse. execute wraps the run in policy start and end hooks unless told
 * to bypass them. The chain is the caller's interceptors, then MetricsInterceptor when host state
 * listeners exist, then CallInterceptor as the terminal step that creates and runs the OkHttp
 * Call. cancel() and CallInterceptor share the canceled flag and the `call` field, so cancellation
 * works both before and after the OkHttp Call exists.
 */
package app.driver;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import gnet.android.GNetClientType;
import gnet.android.GNetSimpleMetrics;
import gnet.android.http.Protocol;

import java.io.IOException;
import java.net.SocketImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;

final class OkHttpRawCall extends RawCallBase {

    private static final String TAG = OkHttpRawCall.class.getSimpleName();

    private final OkHttpClient client;

    /**
     * Written by CallInterceptor when it creates the OkHttp call and null before that. A cancel in
     * that window only sets the flag, and CallInterceptor then throws before creating a call.
     */
    private Call call;

    OkHttpRawCall(
            List<RawInterceptor> interceptors, OkHttpClient client, RawRequest request,
            Policy policy,
            List<HostStateListener> hostStateListeners, QueryFormatter queryFormatter
    ) {
        super(request, interceptors, policy, hostStateListeners, queryFormatter);
        this.client = client;
    }

    @Override
    public RawResponse execute(boolean bypassPolicy) throws IOException {
        // bypassPolicy skips both policy hooks. Otherwise onExecuteEnd sits in finally, so it runs
        // whether the chain returns or throws, and even when onExecuteStart itself throws.
        if (bypassPolicy) {
            return getResponseWithInterceptorChain();
        } else {
            try {
                this.policy.onExecuteStart(this);
                return getResponseWithInterceptorChain();
            } finally {
                this.policy.onExecuteEnd(this);
            }
        }
    }

    @Override
    public void cancel() {
        this.canceled = true;
        // Reads the field once, so the null check and cancel() act on the same Call even if
        // CallInterceptor assigns the field meanwhile.
        Call call = this.call;
        if (call != null)
            call.cancel();
    }

    private RawResponse getResponseWithInterceptorChain() throws IOException {
        // Works on a copy so the interceptors appended below never accumulate in the shared list
        // across executions or copies.
        List<RawInterceptor> interceptorList = new ArrayList<>(interceptors);
        RawResponse response = null;
        // Metrics are gathered only when someone listens; with no listeners the chain goes
        // straight from the caller's interceptors to CallInterceptor.
        if (!hostStateListeners.isEmpty())
            interceptorList.add(new MetricsInterceptor());
        // Must be last: it performs the network call and returns without proceeding further down
        // the chain.
        interceptorList.add(new CallInterceptor());
        RawInterceptor.Chain chain = new RawInterceptor.Chain(interceptorList, 0, request);
        try {
            response = chain.proceed(request);
            // A cancel that lands after the response arrived still fails execute, and the response
            // is closed first so its body is released.
            if (this.isCanceled()) {
                AddressFilters.closeQuietly(response);
                throw new IOException("Canceled");
            }
            return response;
        } catch (IOException e) {
            // response is null here when proceed itself threw. The Canceled exception from above
            // is also caught here, so that response passes through closeQuietly a second time.
            AddressFilters.closeQuietly(response);
            throw e;
        }
    }

    @Override
    public RawCall copy() {
        // The copy shares the client, request, interceptors, policy, listeners and formatter, and
        // starts without an OkHttp Call of its own.
        return new OkHttpRawCall(interceptors, client, request, policy, hostStateListeners, queryFormatter);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    static final class RequestBodyWrapper extends RequestBody {

        private final RawRequestBody body;

        RequestBodyWrapper(RawRequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            // Converts between the two content type classes by re-parsing the string form. A
            // missing body or missing content type gives null.
            return body == null || body.contentType() == null ? null : MediaType.parse(body.contentType().toString());
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            if (body == null) return;
            body.writeTo(bufferedSink);
        }

        @Override
        public long contentLength() throws IOException {
            // Without a body, OkHttp's default contentLength is used, which reports -1 for
            // unknown.
            return body == null ? super.contentLength() : body.contentLength();
        }
    }

    static final class ResponseBodyWrapper extends RawResponseBody {

        private final ResponseBody body;

        ResponseBodyWrapper(ResponseBody body) {
            this.body = body;
        }

        @Override
        public ContentType contentType2() {
            return body == null || body.contentType() == null ? null :
                    ContentType.parse(body.contentType().toString());
        }

        @Override
        public long contentLength2() {
            // Returns -1 for a missing body, matching OkHttp's value for an unknown length.
            return body == null ? -1 : body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return body == null ? null : body.source();
        }

        @Override
        public void close() {
            super.close();
        }
    }

    /**
     * Headers are added rather than set, so repeated names survive. Every tag is copied too,
     * including the ones MetricsInterceptor attaches.
     */
    private static Request toOkHttpRequest(RawRequest request) {
        RawRequestBody body = request.body();
        Request.Builder builder = new Request.Builder()
                .url(request.url().toString())
                .method(request.method(), body == null ? null : new RequestBodyWrapper(body));
        List<Header> headers = request.headers();
        for (Header header : headers)
            builder.addHeader(header.name(), header.value());
        Map<Class<?>, Object> tags = request.tags();
        for (Map.Entry<Class<?>, Object> entry : tags.entrySet())
            builder.tag((Class) entry.getKey(), entry.getValue());
        return builder.build();
    }

    private static RawResponse toRawResponse(Response response, RawRequest request) {
        Headers headers = response.headers();
        // With no headers, the shared empty list is used and the loop below runs zero times, so
        // nothing is ever added to it.
        List<Header> _headers = headers.size() < 1 ?
                Collections.emptyList() : new LinkedList<>();
        for (int i = 0, size = headers.size(); i < size; ++i) {
            _headers.add(Header.create(headers.name(i), headers.value(i)));
        }
        ResponseBody body = response.body();
        RawResponseBody body2 = body == null ? AddressFilters.EMPTY_BODY : new ResponseBodyWrapper(body);
        return new RawResponse.Builder()
                .protocol(toRawProtocol(response.protocol()))
                .code(response.code())
                .message(response.message())
                .headers(_headers)
                .request(request)
                .body(body2)
                .build();
    }

    /**
     * Any protocol not listed, such as okhttp3's SPDY_3, reaches default and keeps the initial
     * HTTP1_1.
     */
    private static Protocol toRawProtocol(okhttp3.Protocol protocol) {
        Protocol protocol2 = Protocol.HTTP1_1;
        switch (protocol) {
            case HTTP_1_0:
                protocol2 = Protocol.HTTP1_0;
                break;
            case HTTP_2:
            case H2_PRIOR_KNOWLEDGE:
                protocol2 = Protocol.HTTP2;
                break;
            case HTTP_1_1:
                protocol2 = Protocol.HTTP1_1;
                break;
            case QUIC:
                protocol2 = Protocol.QUIC_RFC_V1;
                break;
            default:
                break;
        }
        return protocol2;
    }

    /**
     * Records one metrics object per request and hands snapshots to every host state listener.
     * url, query, traceId and suffix are filled before proceeding, so a failed request still
     * reports them.
     */
    final class MetricsInterceptor implements RawInterceptor {

        private MetricsInterceptor() {
        }

        @Override
        public RawResponse intercept(Chain chain) throws IOException {
            RawRequest request = chain.request();
            GNetSimpleMetrics metrics = new GNetSimpleMetrics(GNetClientType.OK_HTTP);
            metrics.url = request.url().toString();
            metrics.query = queryFormatter.formatQuery(request.url());
            metrics.traceId = request.header("_traceId");
            metrics.suffix = queryFormatter.formatSuffix(request.url());
            RawResponse response;
            try {
                // The tags go on a rebuilt request; toOkHttpRequest copies them into the OkHttp
                // request, so the metrics object travels with the actual call.
                response = chain.proceed(request.newBuilder()
                        .tag(Class.class, SocketImpl.class)
                        .tag(GNetSimpleMetrics.class, metrics)
                        .build());
            } catch (IOException e) {
                GNetLogger.debug(TAG, "Exception caught in MetricsInterceptor", e);
                // The failure path asks shouldReport(2) and the success path shouldReport(1). Each
                // listener receives its own snapshot.
                if (metrics.shouldReport(2)) {
                    for (HostStateListener listener : hostStateListeners)
                        listener.onMetrics(metrics.snapshot());
                }
                throw e;
            }
            GNetLogger.debug(TAG, "start take request body");
            // Bodies are described only after proceed returns, so a failed request is reported
            // without them.
            String requestBody = BodyTrimmer.describeRequestBody(request);
            GNetLogger.debug(TAG, "start take response body");
            String responseBody = BodyTrimmer.describeResponseBody(response);
            GNetLogger.debug(TAG, "end take body");
            metrics.requestBody = requestBody;
            metrics.responseBody = responseBody;
            if (metrics.shouldReport(1)) {
                for (HostStateListener listener : hostStateListeners)
                    listener.onMetrics(metrics.snapshot());
            }
            return response;
        }
    }

    final class CallInterceptor implements RawInterceptor {

        private CallInterceptor() {
        }

        @Override
        public RawResponse intercept(Chain chain) throws IOException {
            // Checked before creating a Call, so a cancel that arrives earlier never reaches the
            // network.
            if (isCanceled()) throw new IOException("Canceled");
            RawRequest request = chain.request();
            Request okRequest = toOkHttpRequest(request);
            // Assigned before executing, so cancel() from another thread can abort the running
            // call through this field.
            call = client.newCall(okRequest);
            // FirebasePerfOkHttpClient.execute runs the call synchronously while recording
            // performance data; the result is then converted.
            return toRawResponse(FirebasePerfOkHttpClient.execute(call), request);
        }
    }
}
