package app.driver;

import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;

import app.driver.aqf;
import app.driver.aqq;
import app.driver.lqg;
import app.driver.lty;

/**
 * Assisted factory: the caller supplies the aqf handle and the builder fills in every other
 * dependency.
 */
public final class SosViewModelFactoryImpl implements SosFragmentViewModel.Factory {
  private final SosViewModelBuilder builder;

  SosViewModelFactoryImpl(SosViewModelBuilder builder) {
    this.builder = builder;
  }

  @Override
  public aqq create(aqf handle) {
    return createSosViewModel(handle);
  }

  public SosFragmentViewModel createSosViewModel(aqf handle) {
    return builder.build(handle);
  }

  /**
   * Wraps the factory in an lty through lqg.OOOo, which the graph then uses.
   */
  public static lty<SosFragmentViewModel.Factory> provide(SosViewModelBuilder builder) {
    return lqg.OOOo(new SosViewModelFactoryImpl(builder));
  }
}
