/*
 * Builds an IncomeFragmentPresenter in two stages: the constructor receives the model and the
 * View2, then four fields (event sink, income statistics API, main-thread scheduler and IO
 * scheduler) are set through IncomeFragmentPresenterMembersInjector. Every dependency comes from a
 * Provider held since construction and is fetched again on each createPresenter call, so each
 * get() builds a new presenter, though a provider may itself hand back a cached object. create is
 * a static shorthand for the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvp.presenter.IncomeFragmentPresenter;

import io.reactivex.Scheduler;

public final class IncomeFragmentPresenterFactory implements Factory {
  private final Provider<IncomeContract.Model> modelProvider;

  private final Provider<IncomeContract.View2> viewProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<IncomeStatisticsApi> incomeStatisticRepositoryProvider;

  private final Provider<Scheduler> androidSchedulerProvider;

  /**
   * Shares the Scheduler type with androidSchedulerProvider, so swapping the two constructor
   * arguments still compiles yet hands each scheduler to the other's field.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public IncomeFragmentPresenterFactory(Provider<IncomeContract.Model> modelProvider,
      Provider<IncomeContract.View2> viewProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<IncomeStatisticsApi> incomeStatisticRepositoryProvider,
      Provider<Scheduler> androidSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.incomeStatisticRepositoryProvider = incomeStatisticRepositoryProvider;
    this.androidSchedulerProvider = androidSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public IncomeFragmentPresenter createPresenter() {
    // Field injection happens only after the constructor returns, so the presenter's constructor
    // cannot rely on the four injected fields.
    IncomeFragmentPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    IncomeFragmentPresenterMembersInjector.injectSensorTrackHandler(instance, sensorTrackHandlerProvider.get());
    IncomeFragmentPresenterMembersInjector.injectIncomeStatisticRepository(instance, incomeStatisticRepositoryProvider.get());
    IncomeFragmentPresenterMembersInjector.injectAndroidScheduler(instance, androidSchedulerProvider.get());
    IncomeFragmentPresenterMembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    return instance;
  }

  public static IncomeFragmentPresenterFactory create(
      Provider<IncomeContract.Model> modelProvider,
      Provider<IncomeContract.View2> viewProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<IncomeStatisticsApi> incomeStatisticRepositoryProvider,
      Provider<Scheduler> androidSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new IncomeFragmentPresenterFactory(modelProvider, viewProvider, sensorTrackHandlerProvider, incomeStatisticRepositoryProvider, androidSchedulerProvider, ioSchedulerProvider);
  }

  public static IncomeFragmentPresenter newInstance(IncomeContract.Model model,
      IncomeContract.View2 view) {
    return new IncomeFragmentPresenter(model, view);
  }
}
