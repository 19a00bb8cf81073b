package app.driver;

public class LongMaskXor {


    public static void xorMasked(byte[] target, byte value, long mask) {
        for (int i = 0; i < target.length; i++) {
            if ((mask & (1L << i)) == 0) continue;
            target[i] ^= value;
        }
    }
}
