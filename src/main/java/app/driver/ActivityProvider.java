package app.driver;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import com.garterio.common_android.di.ActivityModule;

/**
 * Supplies the activity held by the module; the module is fixed at construction and read again on
 * every get().
 */
public final class ActivityProvider implements Factory {
    private final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideActivity();
    }

    /**
     * Creates a new creator.
     */
    public static ActivityProvider create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public FragmentActivity provideActivity() {
        return provideActivity(module);
    }

    /**
     * Takes the activity from the module, which must not be null.
     */
    public static FragmentActivity provideActivity(ActivityModule module) {
        // The module's activity passes through Preconditions.OOoo, in keeping with the non-null
        // rule above.
        return Preconditions.checkNotNullFromProvides(module.getActivity());
    }
}
