package app.driver;

import java.io.FilterInputStream;

/**
 * The plain-text side of the cipher that guards the app's hidden asset (SecurityInitializer).
 * Shape only: the hidden data stays hidden in this build, so the bytes of the block stage are
 * handed on unchanged and nothing is decoded.
 */
public class DecryptedInputStream extends FilterInputStream {
    public DecryptedInputStream(DecryptingStream source) {
        super(source);
    }
}
