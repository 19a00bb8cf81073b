/*
 * Builds the TargetDialogComponent implementation: a Builder stores a non-null AppComponent, build
 * checks that one was set and wraps it in ComponentImpl, and inject copies four values from the
 * AppComponent into the dialog. The component holds only the AppComponent reference, so each
 * inject reads the accessors again.
 */
package app.driver;

import com.garterio.app_common.customview.TargetDialog;
import com.garterio.lib_common.di.AppComponent;

import dagger.internal.Preconditions;

public final class TargetDialogComponentFactory {

  public static TargetDialogComponent.Builder builder() {
    return new Builder();
  }

  static final class Builder implements TargetDialogComponent.Builder {

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public TargetDialogComponent.Builder setComponent(AppComponent component) {
      // Forwards to appComponent so both setter names share the null check.
      return appComponent(component);
    }

    public Builder appComponent(AppComponent component) {
      // The stored value goes through Preconditions.checkNotNull before it is kept.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public TargetDialogComponent build() {
      // Throws if appComponent was never called; a later setter call replaces the stored value, so
      // the last one wins.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(appComponent);
    }
  }

  static final class ComponentImpl implements TargetDialogComponent {

    private final ComponentImpl componentImpl = this;
    private final AppComponent appComponent;

    private ComponentImpl(AppComponent appComponentParam) {

      this.appComponent = appComponentParam;

    }

    @Override
    public void inject(TargetDialog targetDialog) {
      injectTargetDialog(targetDialog);
    }

    /**
     * Sets price transformer, daily goal repository and the two schedulers in that order; a null
     * from any accessor throws and leaves the later fields unset.
     */
    private TargetDialog injectTargetDialog(TargetDialog instance) {
      TargetDialog_MembersInjector.injectPriceTransformer(
          instance, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
      TargetDialog_MembersInjector.injectDailyGoalRepository(
          instance, Preconditions.checkNotNullFromComponent(appComponent.driverDailyGoalRepository()));
      TargetDialog_MembersInjector.injectIoScheduler(
          instance, Preconditions.checkNotNullFromComponent(appComponent.ioScheduler()));
      TargetDialog_MembersInjector.injectAndroidScheduler(
          instance, Preconditions.checkNotNullFromComponent(appComponent.androidMainThreadScheduler()));
      return instance;
    }
  }
}
