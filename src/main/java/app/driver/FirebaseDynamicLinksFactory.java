/*
 * Supplies FirebaseDynamicLinks by asking a FirebaseModule for it each time get or
 * provideDynamicLinks is called. create and the constructor only store the module, and the static
 * method makes the module call, so it can also be used without a factory instance.
 */
package app.driver;

import com.garterio.app_common.di.FirebaseModule;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseDynamicLinksFactory implements Factory {

    private final FirebaseModule module;

    public FirebaseDynamicLinksFactory(FirebaseModule module) {
        this.module = module;
    }

    @Override
    public FirebaseDynamicLinks get() {
        return provideDynamicLinks();
    }

    public FirebaseDynamicLinks provideDynamicLinks() {
        return provideDynamicLinksFromModule(module);
    }

    public static FirebaseDynamicLinksFactory create(final FirebaseModule module) {
        return new FirebaseDynamicLinksFactory(module);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FirebaseDynamicLinks provideDynamicLinksFromModule(final FirebaseModule instance) {
        // No arguments go to the module, so whatever instance it returns is passed straight on.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDynamicLinks());
    }
}
