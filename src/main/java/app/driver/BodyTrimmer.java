/*
 * Builds short, size-limited text versions of request and response bodies for metrics reports.
 * Each body is first checked against a list of allowed content types, then its length is checked.
 * Request bodies over 12288 bytes are copied through a capped sink and only the captured prefix is
 * returned. Response bodies are read with peekBody, so the response itself is not consumed. Both
 * paths return null when there is no body or when reading throws an IOException.
 */
package app.driver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class BodyTrimmer {

    static final String logTag = "MetricsBodyTrimmer";

    /**
     * Content types are compared only on type and subtype (see isUnsupportedType), so parameters
     * such as charset do not affect a match.
     */
    static final List<ContentType> requestBodyTypes = new ArrayList<ContentType>() {{
        add(ContentType.parse("application/json"));
        add(ContentType.parse("application/x-www-form-urlencoded"));
    }};

    static final List<ContentType> responseBodyTypes = new ArrayList<ContentType>() {{
        add(ContentType.parse("application/json"));
        add(ContentType.parse("text/html"));
    }};

    static String describeRequestBody(RawRequest request) {
        RawRequestBody body = request.body();
        if (body == null) return null;

        ContentType contentType = body.contentType();
        // A null content type does not count as unsupported, so an untyped body still goes on to
        // the length checks.
        if (isUnsupportedType(contentType, requestBodyTypes)) {
            return String.format("Skip by GNet, illegal content type: %s",
                    contentType == null ? "null" : contentType.toString());
        }

        try {
            long contentLength = body.contentLength();
            if (contentLength <= 0) {
                return "Skip by GNet, content length <= 0";
            }

            // For a larger body, the capped buffer holds only the writes that fit under 12288
            // bytes before the sink refused the next one, so the text can be shorter than the
            // limit.
            if (contentLength > 12 * 1024) { // body size > 12kb
                Buffer bufferedBody = bufferRequestBody(body, 12 * 1024);
                return "Request body size > 12288, truncated by GNet: "
                        + bufferedBody.readString(AddressFilters.detectCharset(bufferedBody, body.charset()));
            }

            return body.asString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    static String describeResponseBody(RawResponse response) {
        RawResponseBody body = response.body();
        if (body == null) return null;

        ContentType contentType = body.contentType();
        if (isUnsupportedType(contentType, responseBodyTypes)) {
            return String.format("Skip by GNet, illegal content type: %s",
                    contentType == null ? "null" : contentType.toString());
        }

        try {
            // Peeking a single byte is enough to tell an empty body from a non-empty one without
            // reading the whole response.
            if (response.peekBody(1).contentLength() < 1) {
                return "Skip by GNet, content length <= 0";
            }

            // Asking for one byte more than the limit lets the check below tell a body of exactly
            // 12288 bytes from a longer one.
            RawResponseBody bufferedBody = response.peekBody(12 * 1024 + 1);
            if (bufferedBody.contentLength() > 12 * 1024) {
                return "Response body size > 12288, truncated by GNet: " + bufferedBody.string();
            }

            return bufferedBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Write and flush failures are only logged, including the one BufferingSink throws at the cap.
     * Whatever reached the buffer before the failure is returned.
     */
    private static Buffer bufferRequestBody(RawRequestBody requestBody, long maxLength) {

        Buffer sink = new Buffer();

        final BufferingSink bufferedSink = new BufferingSink(sink, maxLength);
        final BufferedSink bufferedSink_ = Okio.buffer(bufferedSink);
        try {
            requestBody.writeTo(bufferedSink_);
        } catch (IOException e) {
            GNetLogger.debug(logTag, "Write request body error", e);
        } finally {
            try {
                bufferedSink_.flush();
            } catch (IOException e) {
                GNetLogger.debug(logTag, "Flush request body error", e);
            }
        }

        return sink;
    }

    /**
     * Returns true only for a non-null type that matches no entry. For example, "application/json;
     * charset=utf-8" joins to "applicationjson" and matches the JSON entry, so it returns false.
     */
    static boolean isUnsupportedType(ContentType contentType, List<ContentType> supportedTypes) {
        if (contentType == null) return false;

        for (ContentType type : supportedTypes) {
            if ((type.type() + type.subtype()).equals(contentType.type() + contentType.subtype())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes writes on to the delegate until the running total would go over capacity, then throws
     * and does not forward that chunk. With capacity 12288, 8192 bytes already written and another
     * 8192 arriving, 16384 > 12288, so the delegate keeps only the first 8192.
     */
    static final class BufferingSink extends ForwardingSink {

        private long bytesWritten = 0;
        private final long capacity;

        public BufferingSink(Sink delegate, long capacity) {
            super(delegate);

            this.capacity = capacity;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (bytesWritten + byteCount > capacity) throw new IOException("Out of capacity:" + capacity + ", bytesWritten:" + bytesWritten + ", byteCount:" + byteCount);

            super.write(source, byteCount);
            // The count grows only after the delegate write has returned, so a failed write is not
            // counted.
            bytesWritten += byteCount;
        }
    }
}
