/*
 * Holds one boolean that is fixed when the object is built: create yields false, of yields the
 * given value, and isSet reads it.
 */
package app.driver;

public final class Flag {
  private boolean value;

  public static Flag create() {
    return new Flag(false);
  }

  public static Flag of(boolean value) {
    return new Flag(value);
  }

  private Flag(boolean value) {
    this.value = value;
  }

  public boolean isSet() {
    return value;
  }
}
