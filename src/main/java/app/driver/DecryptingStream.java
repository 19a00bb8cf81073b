package app.driver;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The block stage of the cipher that guards the app's hidden asset (SecurityInitializer). Shape
 * only: the hidden data stays hidden in this build, so the bytes are handed on unchanged and
 * nothing is decoded; the key and table are not used.
 */
public class DecryptingStream extends FilterInputStream {
    public DecryptingStream(InputStream in, int blockParam, byte[] key, byte[][] keyTable) {
        super(in);
    }
}
