/*
 * Static helpers that write four dependencies straight into IncomeFragmentPresenter fields, which
 * must be reachable from this package for this to compile; IncomeFragmentPresenterFactory calls
 * them right after construction.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.presenter.IncomeFragmentPresenter;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class IncomeFragmentPresenterMembersInjector {
  public static void injectSensorTrackHandler(IncomeFragmentPresenter instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectIncomeStatisticRepository(IncomeFragmentPresenter instance,
      IncomeStatisticsApi incomeStatisticRepository) {
    instance.incomeStatisticRepository = incomeStatisticRepository;
  }

  /**
   * The qualifier tells the main-thread scheduler apart from the IO one, since both have the
   * Scheduler type.
   */
  @AndroidMainThreadScheduler
  public static void injectAndroidScheduler(IncomeFragmentPresenter instance,
      Scheduler androidScheduler) {
    instance.androidScheduler = androidScheduler;
  }

  @IoScheduler
  public static void injectIoScheduler(IncomeFragmentPresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }
}
