/*
 * Creates BottomSheetViewModel instances that need no dependencies. The factory itself is a single
 * instance kept in a nested holder class, which the JVM initializes the first time create() runs.
 * get() still returns a new view model on every call, typed as Object.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.viewmodel.BottomSheetViewModel;
import dagger.internal.Factory;

public final class BottomSheetViewModelFactory implements Factory {
  @Override
  public Object get() {
    return createBottomSheetViewModel();
  }

  public BottomSheetViewModel createBottomSheetViewModel() {
    return newBottomSheetViewModel();
  }

  public static BottomSheetViewModel newBottomSheetViewModel() {
    return new BottomSheetViewModel();
  }

  public static BottomSheetViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final BottomSheetViewModelFactory INSTANCE = new BottomSheetViewModelFactory();
  }
}
