package app.driver;

/**
 * Utility for computing FNV-1a 32-bit hashes and looking up the names registered for them.
 */
public class PayloadDecoder {

    /**
     * Computes a FNV-1a 32-bit hash of the given byte array.
     *
     * @param data the byte array to hash
     * @return the 32-bit hash value
     */
    public static int fnv1a32(byte[] data) {
        int h = 0x811C9DC5;
        for (byte b : data) {
            h = (h ^ b) * 0x01000193;
        }
        return h;
    }

    /**
     * Returns the names registered for a known FNV-1a hash.
     *
     * @param hash the FNV-1a hash
     * @return array of names, or null if unknown
     */
    public static String[] namesForHash(int hash) {
        switch (hash) {
            case -1585303532:
                return new String[]{"g7e815"};
            case -548781846:
            case -440532763:
                return new String[]{"e1b3a5"};
            case 992852558:
                return new String[]{"f5f653", "h4a"};
            case 1280413508:
                return new String[]{"f5f653"};
            case -111238136:
                return new String[]{"f5f653", "m6e"};
            case -2066952439:
                return new String[]{"f5f653", "g7e815", "h4a", "i6ec16", "j71c51"};
        }
        return null;
    }
}
