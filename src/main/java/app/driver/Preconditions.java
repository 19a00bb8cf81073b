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

    /** A component's provision method returned null. */
    public static <T> T checkNotNullFromComponent(T ref) {
        return checkNotNull(ref, "Cannot return null from a non-@Nullable component method");
    }

    /** A provision of the app component that a screen's component hands on (their name for it). */
    public static <T> T checkProvided(T ref) {
        return checkNotNullFromComponent(ref);
    }

    /** A @Provides method returned null. */
    public static <T> T checkNotNullFromProvides(T ref) {
        return checkNotNull(ref, "Cannot return null from a non-@Nullable @Provides method");
    }

    /** A component builder was built without one of its required modules or dependencies. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

}
