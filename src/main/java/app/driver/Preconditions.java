package app.driver;

public class Preconditions {

    /**
     * Throws AssertionError, not NullPointerException, so catch blocks for Exception do not catch
     * it.
     */
    public static <T> T checkNotNull(T ref, String msg) {
        if (ref == null) {
            throw new AssertionError(msg);
        }
        return ref;
    }

    public static <T> T checkNotNull(T ref) {
        if (ref == null) {
            throw new AssertionError();
        }
        return ref;
    }

}
