package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new VehicleChangeInteractor around the DutyApi.
 */
public final class ViolationTooltipRepositoryImpl_Factory implements dagger.internal.Factory<VehicleChangeInteractor> {
  private final Provider<DutyApi> dutySource;

  public ViolationTooltipRepositoryImpl_Factory(Provider<DutyApi> dutySource) {
    this.dutySource = dutySource;
  }

  @Override
  public VehicleChangeInteractor get() {
    return provide();
  }

  public VehicleChangeInteractor provide() {
    return createDuty(dutySource.get());
  }

  public static ViolationTooltipRepositoryImpl_Factory create(Provider<DutyApi> dutySource) {
    return new ViolationTooltipRepositoryImpl_Factory(dutySource);
  }

  /**
   * Static builder called by provide.
   */
  public static VehicleChangeInteractor createDuty(DutyApi dutySource) {
    return new VehicleChangeInteractor(dutySource);
  }
}
