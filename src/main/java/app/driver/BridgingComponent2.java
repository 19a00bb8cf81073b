package app.driver;

import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.BridgingScope;

@BridgingScope
public interface BridgingComponent2 {
    /**
     * Exposes the initializer from this scope.
     */
    PaladinInitializer paladinInitializer();

    /**
     * Needs the app component before build.
     */
    interface Builder {
        Builder setComponent(AppComponent component);

        BridgingComponent2 build();
    }
}
