package app.driver;

public class ByteScrambler {
    public static void xorByMask(byte[] io, byte obf, long mask) {
        for (int bc = 0; bc < io.length; bc++) {
            if ((mask & (1L << bc)) != 0) {
                io[bc] ^= obf;
            }
        }
    }

    /** xorByMask under the name SecurityInitializer calls (as KeyScrambler). */
    public static void unscramble(byte[] io, byte obf, long mask) {
        xorByMask(io, obf, mask);
    }
}
