package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewActivity;
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel;

/**
 * Fills four fields on an existing activity; each setter is independent, so the order of calls
 * does not matter.
 */
public final class PhotoPreviewActivity_MembersInjector implements MembersInjector<PhotoPreviewActivity> {
  private final javax.inject.Provider<PhotoPreviewViewModel.AssistedFactory> viewModelFactoryProvider;

  private final javax.inject.Provider<PermissionChecker> permissionHelperProvider;

  private final javax.inject.Provider<DriverLogger> appLoggerProvider;

  private final javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public PhotoPreviewActivity_MembersInjector(
      javax.inject.Provider<PhotoPreviewViewModel.AssistedFactory> viewModelFactoryProvider,
      javax.inject.Provider<PermissionChecker> permissionHelperProvider,
      javax.inject.Provider<DriverLogger> appLoggerProvider,
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public void injectMembers(PhotoPreviewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
  }

  /**
   * Injects the given {@link PhotoPreviewViewModel.AssistedFactory} into
   * the {@code viewModelFactory} property of the provided {@link PhotoPreviewActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(PhotoPreviewActivity instance,
      PhotoPreviewViewModel.AssistedFactory viewModelFactory) {
    // The assisted factory is stored, not a view model, so the activity builds its view model
    // later with its own SavedStateHandle.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link PermissionChecker} into the {@code permissionHelper} property of the provided {@link PhotoPreviewActivity}
   *
   * @param instance the member injection target to which the helper will be injected
   * @param permissionHelper the member (property) to be injected
   */
  public static void injectPermissionHelper(PhotoPreviewActivity instance,
      PermissionChecker permissionHelper) {
    // A PermissionChecker goes into a field named permissionHelper, so find it by the field name,
    // not the type name.
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link PhotoPreviewActivity}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(PhotoPreviewActivity instance, DriverLogger appLogger) {
    // A plain assignment with no null check; a second call replaces the first logger.
    instance.appLogger = appLogger;
  }

  /**
   * Injects the given {@link AppCoroutineDispatchers} into
   * the {@code appCoroutineDispatchers} property of the provided {@link PhotoPreviewActivity}
   *
   * @param instance the member injection target to which the dispatchers will be injected
   * @param appCoroutineDispatchers the member (property) to be injected
   */
  public static void injectAppCoroutineDispatchers(PhotoPreviewActivity instance,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    // No check is made here, so the activity must not reach for the dispatchers before injection
    // has run.
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
