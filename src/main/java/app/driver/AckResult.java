package app.driver;

/**
 * What a file-config request or ack gives back: FAILED when it was refused before sending,
 * EMPTY when nothing was sent, NONE when an ack had nothing to report; a request that went out
 * returns its own instance.
 */
public abstract class AckResult {
    public static final AckResult FAILED = new AckResult() {
    };
    public static final AckResult EMPTY = new AckResult() {
    };
    public static final AckResult NONE = new AckResult() {
    };
}
