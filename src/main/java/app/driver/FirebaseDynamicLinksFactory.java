package app.driver;

import com.garterio.app_common.di.FirebaseModule;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.driver.lqh;
import app.driver.lqo;

/**
 * Each get asks the Firebase module for the dynamic links instance again.
 */
public final class FirebaseDynamicLinksFactory implements lqh {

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

    /**
     * Static creation helper, equal to calling the constructor.
     */
    public static FirebaseDynamicLinksFactory create(final FirebaseModule module) {
        return new FirebaseDynamicLinksFactory(module);
    }

    /**
     * The module's result passes through lqo.OOoo before it is returned.
     */
    public static FirebaseDynamicLinks provideDynamicLinksFromModule(final FirebaseModule instance) {
        return lqo.OOoo(instance.provideFirebaseDynamicLinks());
    }
}
