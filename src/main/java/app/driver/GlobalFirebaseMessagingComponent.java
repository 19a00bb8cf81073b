/*
 * Builds a component that injects dependencies from an AppComponent into
 * GlobalFirebaseMessagingService. Callers get a Builder from builder(), supply the AppComponent
 * through setAppComponent or bindComponent, and then call build. build returns a ComponentImpl
 * that holds that AppComponent. On each inject call, ComponentImpl pulls four dependencies from
 * the AppComponent and sets them on the service instance.
 */
package app.driver;

import androidx.annotation.NonNull;

import com.garterio.driver.main.mvp.service.GlobalFirebaseMessagingService;
import com.garterio.lib_common.di.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.driver.Preconditions;

public final class GlobalFirebaseMessagingComponent {
  @NonNull
  public static GlobalFirebaseMessagingServiceComponent.GlobalFirebaseMessagingServiceComponentBuilder builder(
      ) {
    return new Builder();
  }

  static final class Builder implements GlobalFirebaseMessagingServiceComponent.GlobalFirebaseMessagingServiceComponentBuilder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public GlobalFirebaseMessagingServiceComponent.GlobalFirebaseMessagingServiceComponentBuilder setAppComponent(AppComponent component) {
      // Delegates to bindComponent, so both setters apply the same null check and reject a null
      // component at this point rather than at build.
      return bindComponent(component);
    }

    public Builder bindComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public GlobalFirebaseMessagingServiceComponent build() {
      // Checks that an AppComponent was bound before building, so ComponentImpl is not created
      // without one.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(appComponent);
    }
  }

  static final class ComponentImpl implements GlobalFirebaseMessagingServiceComponent {
    private final AppComponent appComponent;

    private final ComponentImpl self = this;

    private ComponentImpl(AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(GlobalFirebaseMessagingService globalFirebaseMessagingService) {
      injectFields(globalFirebaseMessagingService);
    }

    @CanIgnoreReturnValue
    private GlobalFirebaseMessagingService injectFields(
        GlobalFirebaseMessagingService instance) {
      // Each dependency is fetched from the AppComponent anew on every inject call. Each is passed
      // through checkNotNullFromComponent before its injector method sets it, in the order shown.
      GlobalFirebaseMessagingServiceMembersInjector.injectPushContentHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.pushContentHandler()));
      GlobalFirebaseMessagingServiceMembersInjector.injectGlobalScope(instance, Preconditions.checkNotNullFromComponent(appComponent.coroutineScope()));
      GlobalFirebaseMessagingServiceMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      GlobalFirebaseMessagingServiceMembersInjector.injectAppsflyerManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appsFlyerManager()));
      return instance;
    }
  }
}
