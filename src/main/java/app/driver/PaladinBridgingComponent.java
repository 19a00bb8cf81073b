package app.driver;

import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.BridgingScope;

@BridgingScope
public interface PaladinBridgingComponent {
    /**
     * Exposes the initializer from this scope.
     */
    PaladinInitializer paladinInitializer();

    /**
     * Needs the app component before build.
     */
    interface Builder {
        Builder setComponent(AppComponent component);

        PaladinBridgingComponent build();
    }
}
