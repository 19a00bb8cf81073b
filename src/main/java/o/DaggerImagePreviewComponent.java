package o;

import app.driver.ActivityComponents;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvp.ui.activity.ImagePreviewActivity;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.di.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects the full-screen order image screen (ImagePreviewActivity). Its base screen members (the
 * in-screen push pair, location upload, captcha) come from the activity component the other
 * screens use; its own two fields, the logger and the coroutine dispatchers, come from the app
 * component. Both an AppComponent and an ActivityModule must be set before build().
 */
public final class DaggerImagePreviewComponent {
  private DaggerImagePreviewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ImagePreviewComponentImpl build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ImagePreviewComponentImpl(appComponent, activityModule);
    }
  }

  public static final class ImagePreviewComponentImpl {
    private final AppComponent appComponent;

    private final ActivityModule activityModule;

    private ImagePreviewComponentImpl(AppComponent appComponent, ActivityModule activityModule) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
    }

    public void inject(ImagePreviewActivity activity) {
      ActivityComponents.builder().bindComponent(appComponent).bindModule(activityModule).build()
          .inject((BaseMvvmActivity) activity);
      activity.appLogger = Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      activity.appCoroutineDispatchers = Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
    }
  }
}
