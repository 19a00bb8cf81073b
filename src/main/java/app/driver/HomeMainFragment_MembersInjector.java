package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import android.content.Context;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

/**
 * Each method writes one field directly on the fragment, so all of them must run before the
 * fragment uses that field.
 */
public final class HomeMainFragment_MembersInjector {
  /**
   * The qualifier separates this Scheduler from the IO one. Both have the same type, so swapping
   * them would still compile but would run work on the wrong thread.
   */
  @AndroidMainThreadScheduler
  public static void injectAndroidScheduler(HomeMainFragment instance, Scheduler androidScheduler) {
    instance.androidScheduler = androidScheduler;
  }

  @IoScheduler
  public static void injectIoScheduler(HomeMainFragment instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectViewModelFactory(HomeMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * timeProvider and currentTimeProvider are separate fields of the same type, and each is set by
   * its own method.
   */
  public static void injectTimeProvider(HomeMainFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectCommonConfigProvider(HomeMainFragment instance,
      CommonConfigStore commonConfigProvider) {
    instance.commonConfigProvider = commonConfigProvider;
  }

  public static void injectNotificationRepository(HomeMainFragment instance,
      FleetNotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectDriverAccountRepository(HomeMainFragment instance,
      DriverAccountService driverAccountRepository) {
    instance.driverAccountRepository = driverAccountRepository;
  }

  /**
   * sensorTrackHandler and mSensorTrackHandler are distinct fields that both take an EventSink.
   * Injecting only one leaves the other unset.
   */
  public static void injectSensorTrackHandler(HomeMainFragment instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectAppLogger(HomeMainFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectFirebasePerformanceTrack(HomeMainFragment instance,
      TimerTracker firebasePerformanceTrack) {
    instance.firebasePerformanceTrack = firebasePerformanceTrack;
  }

  public static void injectCurrentTimeProvider(HomeMainFragment instance,
      TimeProvider currentTimeProvider) {
    instance.currentTimeProvider = currentTimeProvider;
  }

  public static void injectPriceTransformer(HomeMainFragment instance,
      PriceTransformer priceTransformer) {
    instance.priceTransformer = priceTransformer;
  }

  public static void injectMSensorTrackHandler(HomeMainFragment instance,
      EventSink mSensorTrackHandler) {
    instance.mSensorTrackHandler = mSensorTrackHandler;
  }

  /**
   * This stores a Provider, so the Context is resolved each time get is called rather than at
   * injection.
   */
  public static void injectContextProvider(HomeMainFragment instance,
      Provider<Context> contextProvider) {
    instance.contextProvider = contextProvider;
  }

	public static void injectOrderBadgeUtil(HomeMainFragment instance,
			OrderBadgesBuilder orderBadgeUtil) {
		instance.orderBadgeUtil = orderBadgeUtil;
	}
}
