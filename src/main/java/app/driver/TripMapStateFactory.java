package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an ArriveAtStopUseCase around a single CheckInRequester.
 */
public final class TripMapStateFactory implements lqh {
  private final lty<CheckInRequester> checkInRequesterProvider;

  public TripMapStateFactory(lty<CheckInRequester> checkInRequesterProvider) {
    this.checkInRequesterProvider = checkInRequesterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ArriveAtStopUseCase provide() {
    return newState(checkInRequesterProvider.get());
  }

  public static TripMapStateFactory create(lty<CheckInRequester> checkInRequesterProvider) {
    return new TripMapStateFactory(checkInRequesterProvider);
  }

  public static ArriveAtStopUseCase newState(CheckInRequester repository) {
    return new ArriveAtStopUseCase(repository);
  }
}
