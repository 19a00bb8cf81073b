package app.driver;

/**
 * Yields a Result2 from resolve(); the type parameter D is not used by the method.
 */
public interface Resolver<D> {
    Result2 resolve();
}
