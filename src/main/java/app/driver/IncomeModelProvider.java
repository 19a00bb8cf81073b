/*
 * Stateless factory returning a new IncomeModel on each get; create hands out one shared instance
 * held in a holder class loaded on first use, which works because the factory keeps no state.
 */
package app.driver;

import dagger.internal.Factory;

public final class IncomeModelProvider implements Factory {
  static final class InstanceHolder {
    private static final IncomeModelProvider INSTANCE = new IncomeModelProvider();

    static IncomeModelProvider getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public Object get() {
    return getModel();
  }

  public IncomeModel getModel() {
    return provideModel();
  }

  public static IncomeModelProvider create() {
    return InstanceHolder.getInstance();
  }

  public static IncomeModel provideModel() {
    return new IncomeModel();
  }
}
