package app.driver;

/**
 * The position state of the hidden-string loops: the current index and the length being walked.
 * Only the shape the callers use; it holds no data and decodes nothing.
 */
public class CipherCursor {
    public int index;
    public int length;
}
