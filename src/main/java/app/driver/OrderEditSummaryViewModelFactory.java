/*
 * Builds summary view models that need no dependencies; create hands out one shared factory held
 * in a nested holder class.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryViewModel;

public final class OrderEditSummaryViewModelFactory implements Factory {
  @Override
  public Object get() {
    return provideViewModel();
  }

  public static OrderEditSummaryViewModelFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Each call constructs a fresh view model, so callers never share view model state through this
   * factory.
   */
  public static OrderEditSummaryViewModel newInstance() {
    return new OrderEditSummaryViewModel();
  }

  public OrderEditSummaryViewModel provideViewModel() {
    return newInstance();
  }

  static final class InstanceHolder {
    private static final OrderEditSummaryViewModelFactory INSTANCE = new OrderEditSummaryViewModelFactory();

    static OrderEditSummaryViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
