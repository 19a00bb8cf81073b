package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvp.persenter.RecordDrivingNavigationPresenter;
import com.garterio.driver.module_record.mvp.ui.activity.RecordDrivingNavigationSDKActivity;
import com.garterio.driver.module_record.mvvm.navigation.RecordNavigationViewModel;
import com.garterio.lib_common.base.BaseActivity_MembersInjector;
import com.garterio.lib_common.di.AppComponent;

/**
 * The navigation screen's component, written nowhere in the first commit (the screen calls
 * RecordActivityComponents.builder().appComponent(..).activityModule(..).build().inject(this)).
 * Written as the other screen components: the base screen's members and the in-screen push pair
 * (NotificationSettings and the DialogPushHandler observer) through app.driver.ActivityComponents,
 * then the presenter, the logger, the common config and the view model's factory from the app graph.
 */
public final class RecordActivityComponents {
  private RecordActivityComponents() {}

  public static Builder builder() {
    return new Builder();
  }

  /** Both the AppComponent and the ActivityModule must be bound before build(). */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Component build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new Component(appComponent, activityModule);
    }
  }

  public static final class Component {
    private final AppComponent appComponent;

    private final ActivityModule activityModule;

    private Component(AppComponent appComponent, ActivityModule activityModule) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
    }

    public void inject(RecordDrivingNavigationSDKActivity activity) {
      ActivityComponents.builder().appComponent(appComponent).activityModule(activityModule).build()
          .inject(activity);
      BaseActivity_MembersInjector.injectMPresenter(activity, new RecordDrivingNavigationPresenter());
      BaseActivity_MembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      activity.appLogger = Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      activity.commonConfigProvider = Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      activity.viewModelFactory = new RecordNavigationViewModel.Factory(
          new WebLinkLoader(
              Preconditions.checkNotNullFromComponent(appComponent.webLinkRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.urlConfigProvider()),
              Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository())),
          Preconditions.checkNotNullFromComponent(appComponent.securitySdkProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }
  }
}
