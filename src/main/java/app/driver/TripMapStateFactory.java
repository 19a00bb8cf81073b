/*
 * Builds an ArriveAtStopUseCase around a CheckInRequester, resolving the requester provider again
 * on each provide call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripMapStateFactory implements Factory {
  private final Provider<CheckInRequester> checkInRequesterProvider;

  public TripMapStateFactory(Provider<CheckInRequester> checkInRequesterProvider) {
    this.checkInRequesterProvider = checkInRequesterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * TripCoordinatorFactory passes the use case returned here to DropOffUseCase as its arrival
   * dependency.
   */
  public ArriveAtStopUseCase provide() {
    return newState(checkInRequesterProvider.get());
  }

  public static TripMapStateFactory create(Provider<CheckInRequester> checkInRequesterProvider) {
    return new TripMapStateFactory(checkInRequesterProvider);
  }

  /**
   * Single-argument constructor call.
   */
  public static ArriveAtStopUseCase newState(CheckInRequester repository) {
    return new ArriveAtStopUseCase(repository);
  }
}
