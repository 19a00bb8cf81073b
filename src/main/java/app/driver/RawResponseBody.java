package app.driver;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;

/**
 * The body of a {@link RawResponse}, read once from its source; closing it closes the source.
 */
public abstract class RawResponseBody implements Closeable {

    public abstract ContentType contentType2();

    /** -1 when the length is unknown. */
    public abstract long contentLength2();

    public abstract BufferedSource source();

    public ContentType contentType() {
        return contentType2();
    }

    public long contentLength() {
        return contentLength2();
    }

    public byte[] bytes() throws IOException {
        try (BufferedSource source = source()) {
            return source.readByteArray();
        }
    }

    /** Decodes the bytes in the content type's charset, UTF-8 when it names none. */
    public String string() throws IOException {
        ContentType type = contentType2();
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
        try (BufferedSource source = source()) {
            return source.readString(charset);
        }
    }

    @Override
    public void close() {
        BufferedSource source = source();
        if (source == null) return;
        try {
            source.close();
        } catch (IOException ignored) {
            // A body that fails to close has nothing more to give.
        }
    }

    public static RawResponseBody create(final ContentType contentType, final long contentLength,
                                       final BufferedSource source) {
        return new RawResponseBody() {
            @Override
            public ContentType contentType2() {
                return contentType;
            }

            @Override
            public long contentLength2() {
                return contentLength;
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
