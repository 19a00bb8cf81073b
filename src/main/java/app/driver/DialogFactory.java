/*
 * Despite its name, produces PushDialogResultListener objects bound to a FragmentActivity. get
 * goes through provideDialog, which fetches the activity from its provider at call time, to
 * newDialog, which constructs a new listener on each call. create is a static alias for the
 * constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class DialogFactory implements Factory {
    private final Provider<FragmentActivity> activityProvider;

    public DialogFactory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideDialog();
    }

    /**
     * Creates a new creator.
     */
    public static DialogFactory create(Provider<FragmentActivity> activityProvider) {
        return new DialogFactory(activityProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public PushDialogResultListener provideDialog() {
        return newDialog(activityProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static PushDialogResultListener newDialog(FragmentActivity activity) {
        return new PushDialogResultListener(activity);
    }
}
