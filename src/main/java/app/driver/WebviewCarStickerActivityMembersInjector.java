package app.driver;

import com.garterio.app_common.web.WebviewCarStickerActivity;

import dagger.MembersInjector;

/**
 * Direct field injection for WebviewCarStickerActivity. Each field is unset until its inject call
 * has run.
 */
public final class WebviewCarStickerActivityMembersInjector {
    public static void injectSensorTrackHandler(WebviewCarStickerActivity activity, EventSink sensorTrackHandler) {
        activity.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectAppLogger(WebviewCarStickerActivity activity, DriverLogger appLogger) {
        activity.appLogger = appLogger;
    }

    /**
     * Assigns the handler the activity relies on for sticker photo submissions.
     */
    public static void injectCarStickerLogHelper(WebviewCarStickerActivity activity, StickerSubmissionHandler stickerPhotoCallbackHandler) {
        activity.stickerPhotoCallbackHandler = stickerPhotoCallbackHandler;
    }

}
