/*
 * Wraps one State reference that the constructor sets and nothing reassigns.
 */
package app.driver;

public final class StateHolder {
  private final State state;

  public StateHolder(final State state) {
    this.state = state;
  }
}
