package app.driver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationSoundPlayer, built from context and ringtone control.
 */
public final class NotificationSoundManagerImpl_Factory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<RingtoneControl> ringtoneControlProvider;

    public NotificationSoundManagerImpl_Factory(Provider<Context> contextProvider, Provider<RingtoneControl> ringtoneControlProvider) {
        this.contextProvider = contextProvider;
        this.ringtoneControlProvider = ringtoneControlProvider;
    }

    /**
     * Both providers are read per call, so each player gets the ringtone control instance that
     * binding hands out at that moment.
     */
    public NotificationSoundPlayer provide() {
        return newInstance(this.contextProvider.get(), this.ringtoneControlProvider.get());
    }

    public static NotificationSoundManagerImpl_Factory createFactory(Provider<Context> contextProvider, Provider<RingtoneControl> ringtoneControlProvider) {
        return new NotificationSoundManagerImpl_Factory(contextProvider, ringtoneControlProvider);
    }

    /**
     * Direct constructor path; the argument order matches NotificationSoundPlayer's constructor.
     */
    public static NotificationSoundPlayer newInstance(Context context, RingtoneControl ringtoneControl) {
        return new NotificationSoundPlayer(context, ringtoneControl);
    }

    @Override
    public Object get() {
        return provide();
    }
}
