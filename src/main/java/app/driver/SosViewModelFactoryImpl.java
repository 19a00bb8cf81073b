package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Assisted factory: the caller supplies the SavedStateHandle handle and the builder fills in every other
 * dependency.
 */
public final class SosViewModelFactoryImpl implements SosFragmentViewModel.Factory {
  private final SosViewModelBuilder builder;

  SosViewModelFactoryImpl(SosViewModelBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return createSosViewModel(handle);
  }

  public SosFragmentViewModel createSosViewModel(SavedStateHandle handle) {
    return builder.build(handle);
  }

  /**
   * Wraps the factory in an Provider through InstanceFactory.create, which the graph then uses.
   */
  public static Provider<SosFragmentViewModel.Factory> provide(SosViewModelBuilder builder) {
    return InstanceFactory.create(new SosViewModelFactoryImpl(builder));
  }
}
