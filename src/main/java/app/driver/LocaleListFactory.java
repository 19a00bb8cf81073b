package app.driver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.Service;
import android.content.Context;
import android.os.LocaleList;
import android.widget.TextView;

import java.util.Locale;

/**
 * Framework calls of newer API levels, each behind the version check of its caller: locale lists,
 * notification channels and builders, text appearance. The no-argument methods are the marks the
 * callers set before such a call; they do nothing.
 */
public final class LocaleListFactory {
    private LocaleListFactory() {
    }

    public static void ensureLoaded() {
    }

    public static void initChannel() {
    }

    public static void prepare() {
    }

    public static void noOp3() {
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void ensureInitialized() {
    }

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void applyTextAppearance(TextView textView, int style) {
        textView.setTextAppearance(style);
    }
}
