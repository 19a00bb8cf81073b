/*
 * Stateless factory returning a new MoneyLineModel on each get; create hands out one shared
 * instance from a holder class loaded on first use, which works because nothing is stored.
 */
package app.driver;

import dagger.internal.Factory;

public final class MoneyLineModelProvider implements Factory {
  static final class InstanceHolder {
    private static final MoneyLineModelProvider INSTANCE = new MoneyLineModelProvider();

    static MoneyLineModelProvider getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public Object get() {
    return getModel();
  }

  public MoneyLineModel getModel() {
    return provideModel();
  }

  public static MoneyLineModelProvider create() {
    return InstanceHolder.getInstance();
  }

  public static MoneyLineModel provideModel() {
    return new MoneyLineModel();
  }
}
