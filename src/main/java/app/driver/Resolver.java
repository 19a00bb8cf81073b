package app.driver;

/**
 * Yields a ResolveResult from resolve(); the type parameter D is not used by the method.
 */
public interface Resolver<D> {
    ResolveResult resolve();
}
