/*
 * Single no-argument refresh hook; as the only method, it lets lambdas and method references fit.
 */
package app.driver;

public interface Refreshable {
    void refresh();
}
