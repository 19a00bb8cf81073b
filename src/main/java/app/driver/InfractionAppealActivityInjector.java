package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealActivity;

/**
 * Injects only the event sink; this activity has no other injected fields.
 */
public final class InfractionAppealActivityInjector implements MembersInjector<InfractionAppealActivity> {
  private final javax.inject.Provider<EventSink> sensorTrackHandlerProvider;

  public InfractionAppealActivityInjector(javax.inject.Provider<EventSink> sensorTrackHandlerProvider) {
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
  }

  @Override
  public void injectMembers(InfractionAppealActivity instance) {
    injectSensorTrackHandler(instance, sensorTrackHandlerProvider.get());
  }

  /**
   * Injects the given {@link EventSink} into
   * the {@code sensorTrackHandler} property of the provided {@link InfractionAppealActivity}
   *
   * @param instance the member injection target to which the handler will be injected
   * @param sensorTrackHandler the member (property) to be injected
   */
  public static void injectSensorTrackHandler(InfractionAppealActivity instance,
      EventSink sensorTrackHandler) {
    // An EventSink goes into a field named sensorTrackHandler; assigned as given.
    instance.sensorTrackHandler = sensorTrackHandler;
  }
}
