/*
 * Empty Handle that the registry returns when no delegate factory is set.
 */
package app.driver;

public class NullHandle implements Handle {
    public NullHandle() {
    }
}
