package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new VehicleChangeInteractor around the DutyApi.
 */
public final class DutyProviderFactory implements dagger.internal.Factory<VehicleChangeInteractor> {
  private final Provider<DutyApi> dutySource;

  public DutyProviderFactory(Provider<DutyApi> dutySource) {
    this.dutySource = dutySource;
  }

  @Override
  public VehicleChangeInteractor get() {
    return provide();
  }

  public VehicleChangeInteractor provide() {
    return createDuty(dutySource.get());
  }

  public static DutyProviderFactory create(Provider<DutyApi> dutySource) {
    return new DutyProviderFactory(dutySource);
  }

  /**
   * Static builder called by provide.
   */
  public static VehicleChangeInteractor createDuty(DutyApi dutySource) {
    return new VehicleChangeInteractor(dutySource);
  }
}
