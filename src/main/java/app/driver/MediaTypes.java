/*
 * Holds one ContentType, parsed once from the octet-stream media type string and returned by a
 * static getter.
 */
package app.driver;

/**
 * Provides the octet-stream {@link ContentType}.
 */
public final class MediaTypes {

    public static final ContentType getOctetStreamType() {
        return octetStreamType;
    }

    public static final ContentType octetStreamType = ContentType.parse("application/octet-stream");
}
