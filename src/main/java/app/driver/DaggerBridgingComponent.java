/*
 * Builds the component that creates PaladinInitializer. builder().setComponent(app).build() yields
 * an implementation that holds only the AppComponent. Each paladinInitializer() call assembles a
 * new initializer from the application, the isPrd flag and a tracker bridge, which is made from
 * the logger, argus and sensor tracker handler.
 */
package app.driver;

import com.garterio.lib_common.di.AppComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for the bridging graph. Note that builder() returns PaladinBridgingComponent.Builder, not
 * BridgingComponent.Factory.
 */
public final class DaggerBridgingComponent {
  public static PaladinBridgingComponent.Builder builder() {
    return new Builder();
  }

  static final class Builder implements PaladinBridgingComponent.Builder {
    private AppComponent component;

    private Builder() {
    }

    @Override
    public Builder setComponent(AppComponent component) {
      // A null AppComponent is rejected here, at setComponent, before build() is ever reached.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public PaladinBridgingComponent build() {
      // Throws if setComponent was never called, so the implementation always holds a non-null
      // AppComponent.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new BridgingComponentImpl(component);
    }
  }

  static final class BridgingComponentImpl implements PaladinBridgingComponent {
    private final BridgingComponentImpl bridgingComponentImpl = this;

    private final AppComponent component;

    private BridgingComponentImpl(AppComponent component) {

      this.component = component;
    }

    private PaladinTrackerBridge createPaladinTrackerBridge() {
      // All three AppComponent lookups pass through checkNotNullFromComponent, so a null from the
      // app graph throws here instead of reaching the bridge; a new bridge is built on every call.
      return new PaladinTrackerBridge(Preconditions.checkNotNullFromComponent(component.appLogger()), Preconditions.checkNotNullFromComponent(component.argus()), Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler()));
    }

    @Override
    public PaladinInitializer paladinInitializer() {
      // Nothing is cached: every call makes a new route handler, tracker bridge and initializer,
      // and a null application or isPrd value throws.
      return new PaladinInitializer(Preconditions.checkNotNullFromComponent(component.application()), new PaladinRouteHandler(), createPaladinTrackerBridge(), Preconditions.checkNotNullFromComponent(component.isPrd()));
    }
  }
}
