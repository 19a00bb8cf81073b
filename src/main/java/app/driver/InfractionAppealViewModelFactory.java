/*
 * Builds InfractionAppealViewModel from nine injected providers. They cover logging, an inbox data
 * source, error resolution, the appeal API, coroutine dispatchers, time, image upload monitoring,
 * resource resolution and image compression. Each get() or createViewModel() call fetches all nine
 * values again and passes them through newInstance to the constructor. create() only stores the
 * providers, so nothing is resolved before the first get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel;

public final class InfractionAppealViewModelFactory implements Factory {
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<InboxDataSource> inboxDataSourceProvider;

  private final Provider<ErrorResolver> errorResolverProvider;

  private final Provider<InfractionAppealApi> infractionAppealApiProvider;

  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TimeProvider> currentTimeProvider;

  /**
   * This provider is typed with a class imported from the common_android image_upload package, and
   * so is imageCompressHelperProvider.
   */
  private final Provider<ImageUploadMonitor> imageUploadMonitorProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<ImageCompressHelper> imageCompressHelperProvider;

  public InfractionAppealViewModelFactory(Provider<DriverLogger> appLoggerProvider,
      Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<InfractionAppealApi> infractionAppealApiProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.infractionAppealApiProvider = infractionAppealApiProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.imageUploadMonitorProvider = imageUploadMonitorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
  }

  /**
   * Evaluates the nine get() calls left to right; if one provider throws, the later ones are not
   * called and no view model is built.
   */
  public InfractionAppealViewModel createViewModel() {
    return newInstance(appLoggerProvider.get(), inboxDataSourceProvider.get(), errorResolverProvider.get(), infractionAppealApiProvider.get(), coroutineDispatchersProvider.get(), currentTimeProvider.get(), imageUploadMonitorProvider.get(), resourceResolverProvider.get(), imageCompressHelperProvider.get());
  }

  /**
   * Same as calling the constructor: it stores the nine providers and fetches none of them.
   */
  public static InfractionAppealViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
      Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<InfractionAppealApi> infractionAppealApiProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    return new InfractionAppealViewModelFactory(appLoggerProvider, inboxDataSourceProvider, errorResolverProvider, infractionAppealApiProvider, coroutineDispatchersProvider, currentTimeProvider, imageUploadMonitorProvider, resourceResolverProvider, imageCompressHelperProvider);
  }

  /**
   * All nine parameter types differ, so a misordered argument list fails to compile instead of
   * passing a wrong object. This also lets newInstance be called directly with values built by
   * hand, bypassing the providers.
   */
  public static InfractionAppealViewModel newInstance(DriverLogger appLogger,
      InboxDataSource inboxDataSource, ErrorResolver errorResolver,
      InfractionAppealApi infractionAppealApi, AppCoroutineDispatchers coroutineDispatchers,
      TimeProvider currentTime, ImageUploadMonitor imageUploadMonitor,
      ResourceResolver resourceResolver, ImageCompressHelper imageCompressHelper) {
    return new InfractionAppealViewModel(appLogger, inboxDataSource, errorResolver, infractionAppealApi, coroutineDispatchers, currentTime, imageUploadMonitor, resourceResolver, imageCompressHelper);
  }

  /**
   * Lets the factory serve as a raw Provider: every call builds and returns a new
   * InfractionAppealViewModel, typed as Object.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
