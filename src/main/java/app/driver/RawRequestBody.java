package app.driver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSink;
import okio.Buffer;
import okio.Okio;
import okio.Source;

/**
 * The body of a {@link RawRequest}: its content type, its length (-1 when unknown) and the bytes
 * it writes.
 */
public abstract class RawRequestBody {

    public abstract ContentType contentType();

    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;

    /** Encodes the text in the content type's charset, UTF-8 when it names none. */
    public static RawRequestBody create(ContentType contentType, String content) {
        Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
        return create(contentType, content.getBytes(charset));
    }

    public static RawRequestBody create(final ContentType contentType, final byte[] content) {
        return new RawRequestBody() {
            @Override
            public ContentType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }

    /** The file is read when the body is written, not when it is created. */
    public static RawRequestBody create(final ContentType contentType, final File file) {
        return new RawRequestBody() {
            @Override
            public ContentType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    sink.writeAll(source);
                }
            }
        };
    }

    /** The charset that the content type names, else UTF-8. */
    public Charset charset() {
        ContentType type = contentType();
        return type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
    }

    /** The whole body as text in its {@link #charset()}. */
    public String asString() throws IOException {
        Buffer buffer = new Buffer();
        writeTo(buffer);
        return buffer.readString(charset());
    }
}
