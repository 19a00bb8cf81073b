/*
 * Immutable response value holding protocol, status code, message, headers, body and the
 * originating request. Its Builder requires a protocol, a non-negative code and a non-null
 * message. Closing the response closes its body.
 */
package app.driver;

import gnet.android.http.Protocol;

import java.util.Objects;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;

public final class RawResponse implements Closeable {

    private final Protocol protocol;
    private final int code;
    private final String message;
    private final List<Header> headers;
    private final RawResponseBody body;
    final RawRequest request;

    RawResponse(Builder builder) {
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = AddressFilters.immutableList(builder.headers);
        this.body = builder.body;
        this.request = builder.request;
    }

    public int code() {
        return code;
    }

    public List<Header> headers() {
        return AddressFilters.immutableList(headers);
    }

    /**
     * Copies up to byteCount bytes of the body without consuming it.
     */
    public RawResponseBody peekBody(long byteCount) throws IOException {
        // peek() reads ahead without consuming, so the real body can still be read in full
        // afterwards.
        BufferedSource peek = body.source().peek();
        Buffer buffer = new Buffer();
        // Buffers up to byteCount bytes, or fewer when the body is shorter. For example, byteCount
        // 100 on a 40-byte body copies 40 bytes, and the new body reports length 40.
        peek.request(byteCount);
        buffer.write(peek, Math.min(byteCount, peek.getBuffer().size()));
        return RawResponseBody.create(body.contentType2(), buffer.size(), buffer);
    }

    public RawResponseBody body() {
        return body;
    }

    /**
     * True for codes 200 through 299 inclusive; 304, for example, is not successful.
     */
    public boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }

    @Override
    public void close() throws IOException {
        // A response without a body throws here instead of silently doing nothing.
        if (body == null)
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        body.close();
    }

    public RawRequest request() {
        return request;
    }

    public int getCode() {
        return code;
    }

    public List<Header> getHeaders() {
        return headers();
    }

    public RawResponseBody getBody() {
        return body;
    }

    public RawRequest getRequest() {
        return request;
    }

    @Override
    public String toString() {
        return "RawResponse{" +
                "protocol=" + protocol +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", headers=" + headers +
                ", url=" + request.url() +
                '}';
    }

    public static class Builder {

        private Protocol protocol;
        private int code;
        private String message;
        private List<Header> headers;
        private RawResponseBody body;
        private RawRequest request;

        public Builder() {
            // Starting at -1 makes build fail unless code(...) is called with 0 or more; message,
            // by contrast, defaults to empty.
            this.code = -1;
            this.message = "";
            this.headers = Collections.emptyList();
        }

        public Builder protocol(Protocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder headers(List<Header> headers) {
            // An empty list leaves the current headers as they are, so this method cannot clear a
            // list that was set before.
            if (!headers.isEmpty()) {
                this.headers = new LinkedList<>(headers);
            }
            return this;
        }

        public Builder body(RawResponseBody body) {
            this.body = body;
            return this;
        }

        public Builder request(RawRequest request) {
            this.request = request;
            return this;
        }

        public RawResponse build() {
            // Checked in order protocol, code, message; the first failure throws.
            Objects.requireNonNull(protocol, "protocol == null");
            if (code < 0)
                throw new IllegalStateException("code < 0: " + code);
            Objects.requireNonNull(message, "message == null");
            return new RawResponse(this);
        }
    }
}
