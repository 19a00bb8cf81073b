package app.driver;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * A request or response content type (type/subtype with an optional charset), parsed by OkHttp's
 * media type parser.
 */
public final class ContentType {

    private final MediaType mediaType;

    private ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Returns null when the text is not a well-formed content type. */
    public static ContentType parse(String text) {
        MediaType parsed = text == null ? null : MediaType.parse(text);
        return parsed == null ? null : new ContentType(parsed);
    }

    public String type() {
        return mediaType.type();
    }

    public String subtype() {
        return mediaType.subtype();
    }

    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentType && ((ContentType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
