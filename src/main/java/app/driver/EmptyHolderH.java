/*
 * A final class with no fields and no behaviour beyond its public no-argument constructor.
 */
package app.driver;

public final class EmptyHolderH {
  public EmptyHolderH() {
  }
}
