/*
 * Receives named string values, one name and value per call.
 */
package app.driver;

public interface PrefStore {

  void accept(String name, String value);
}
