package app.driver;

/**
 * Takes a throwable to report, as its implementation ({@link ErrorReporter}) does.
 */
public interface ReturnMarker {
    void reportThrowable(Throwable throwable);
}
