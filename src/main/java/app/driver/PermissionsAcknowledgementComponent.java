/*
 * Builds a small component that needs only an AppComponent and injects a
 * PermissionsAcknowledgementDialog with a logger, a Context provider and a new ScreenMetrics. The
 * builder must receive the AppComponent before build(), and the component's constructor then
 * creates the single Provider field it keeps.
 */
package app.driver;

import android.content.Context;

import com.garterio.driver.main.privacy_policy.PermissionsAcknowledgementDialog;
import com.garterio.lib_common.di.AppComponent;

import javax.inject.Provider;

import app.driver.Preconditions;

public final class PermissionsAcknowledgementComponent {
  public static PermissionsAcknowledgementDialogComponent.PermissionsAcknowledgementComponentBuilder builder(
      ) {
    // Each call returns a new builder without an AppComponent.
    return new PermissionsAcknowledgementComponentBuilder();
  }

  static final class PermissionsAcknowledgementComponentBuilder implements PermissionsAcknowledgementDialogComponent.PermissionsAcknowledgementComponentBuilder {
    private AppComponent appComponent;

    private PermissionsAcknowledgementComponentBuilder() {
    }

    @Override
    public PermissionsAcknowledgementDialogComponent.PermissionsAcknowledgementComponentBuilder setAppComponent(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    /**
     * Stores the result of Preconditions.checkNotNull; calling again replaces the earlier value.
     */
    public PermissionsAcknowledgementComponentBuilder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the requirement, then creates a new component on every call.
     */
    @Override
    public PermissionsAcknowledgementDialogComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PermissionsAcknowledgementComponentImpl(appComponent);
    }
  }

  static final class PermissionsAcknowledgementComponentImpl implements PermissionsAcknowledgementDialogComponent {
    private final AppComponent appComponent;

    private final PermissionsAcknowledgementComponentImpl componentImpl = this;

    private Provider<Context> contextProvider;

    private PermissionsAcknowledgementComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam);
    }

    /**
     * The context provider is created once per component and is reused by every injection it
     * performs.
     */
    private void initialize(final AppComponent appComponentParam) {
      this.contextProvider = new ContextProviderImpl(appComponentParam);
    }

    @Override
    public void inject(PermissionsAcknowledgementDialog permissionsAcknowledgementDialog) {
      injectPermissionsAcknowledgementDialog(permissionsAcknowledgementDialog);
    }

    /**
     * The logger is fetched at injection time, and each injection gets a new ScreenMetrics.
     */
    private PermissionsAcknowledgementDialog injectPermissionsAcknowledgementDialog(
        PermissionsAcknowledgementDialog instance) {
      PermissionsAcknowledgementDialogMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      // The dialog receives the provider itself rather than a Context, so AppComponent.context()
      // is looked up on each get().
      PermissionsAcknowledgementDialogMembersInjector.injectContextProvider(instance, contextProvider);
      PermissionsAcknowledgementDialogMembersInjector.injectDeviceScreenHeightUtil(instance, new ScreenMetrics());
      return instance;
    }

    static final class ContextProviderImpl implements Provider<Context> {
      /**
       * Despite its name, this field holds the AppComponent that each lookup reads from.
       */
      private final AppComponent contextProvider;

      ContextProviderImpl(AppComponent contextProvider) {this.contextProvider = contextProvider;}

      @Override
      public Context get() {
        // Delegates to contextProvider(), which fetches the context from AppComponent anew on
        // every call.
        return contextProvider();
      }

      public Context contextProvider() {
        return Preconditions.checkNotNullFromComponent(contextProvider.context());
      }
    }
  }
}
