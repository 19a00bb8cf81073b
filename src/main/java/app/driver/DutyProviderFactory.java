package app.driver;

import app.driver.lty;

/**
 * Each get call builds a new VehicleChangeInteractor around the DutyApi.
 */
public final class DutyProviderFactory implements dagger.internal.Factory<VehicleChangeInteractor> {
  private final lty<DutyApi> dutySource;

  public DutyProviderFactory(lty<DutyApi> dutySource) {
    this.dutySource = dutySource;
  }

  @Override
  public VehicleChangeInteractor get() {
    return provide();
  }

  public VehicleChangeInteractor provide() {
    return createDuty(dutySource.get());
  }

  public static DutyProviderFactory create(lty<DutyApi> dutySource) {
    return new DutyProviderFactory(dutySource);
  }

  /**
   * Static builder called by provide.
   */
  public static VehicleChangeInteractor createDuty(DutyApi dutySource) {
    return new VehicleChangeInteractor(dutySource);
  }
}
