/*
 * Holds a single ContentType parsed from the octet-stream media type and exposes it through a
 * static getter.
 */
package app.driver;

public final class OctetStreamHolder {

    public static final ContentType getOctetStreamType() {
        return octetStreamType;
    }

    public static final ContentType octetStreamType = ContentType.parse("application/octet-stream");
}
