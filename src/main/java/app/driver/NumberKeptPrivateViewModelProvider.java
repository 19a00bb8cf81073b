/*
 * Factory for NumberKeptPrivateViewModel, which takes no dependencies, so the factory holds no
 * state at all.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateViewModel;

import dagger.internal.Factory;

public final class NumberKeptPrivateViewModelProvider implements Factory {
  @Override
  public Object get() {
    return provideViewModel();
  }

  public NumberKeptPrivateViewModel provideViewModel() {
    return newNumberKeptPrivateViewModel();
  }

  /**
   * Returns the one shared factory from SingletonHolder instead of allocating a new one, which
   * works because the factory has no fields; each get() on it still constructs a new view model.
   */
  public static NumberKeptPrivateViewModelProvider create() {
    return NumberKeptPrivateViewModelProvider.SingletonHolder.instance();
  }

  public static NumberKeptPrivateViewModel newNumberKeptPrivateViewModel() {
    return new NumberKeptPrivateViewModel();
  }

  static final class SingletonHolder {
    private static final NumberKeptPrivateViewModelProvider INSTANCE = new NumberKeptPrivateViewModelProvider();

    static NumberKeptPrivateViewModelProvider instance() {
      return INSTANCE;
    }
  }
}
