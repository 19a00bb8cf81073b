package app.driver;

import okio.ByteString;

/** MD5 digests of byte arrays as lowercase hex text; the forms differ only in name. */
public final class ByteHashing {

    private ByteHashing() {
    }

    public static String md5(byte[] bytes) {
        return ByteString.of(bytes).md5().hex();
    }

    public static String hash(byte[] bytes) {
        return md5(bytes);
    }

    public static String md5Hex(byte[] bytes) {
        return md5(bytes);
    }

    public static String md5Hash(byte[] bytes) {
        return md5(bytes);
    }
}
