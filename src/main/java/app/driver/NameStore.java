/*
 * Read-write holder for a single String name, through a getter and a setter.
 */
package app.driver;

public interface NameStore {
    String getName();
    void setName(String name);
}
