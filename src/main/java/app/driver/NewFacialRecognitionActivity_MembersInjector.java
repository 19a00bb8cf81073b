/*
 * Fills four fields of a NewFacialRecognitionActivity through bare static assignments with no null
 * checks; the methods share no state and may run in any order.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity;

public final class NewFacialRecognitionActivity_MembersInjector implements InstanceInjector<NewFacialRecognitionActivity> {
    /**
     * Takes the androidx ViewModelProvider.Factory type, so any such factory fits, not a
     * screen-specific one.
     */
    public static void injectViewModelFactory(NewFacialRecognitionActivity newFacialRecognitionActivity, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        newFacialRecognitionActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectSensorTrackHandler(NewFacialRecognitionActivity newFacialRecognitionActivity, EventSink eventSink) {
        newFacialRecognitionActivity.sensorTrackHandler = eventSink;
    }

    public static void injectCameraXFactory(NewFacialRecognitionActivity newFacialRecognitionActivity, CameraXHelper.CameraXHelperFactory cameraXHelperFactory) {
        newFacialRecognitionActivity.cameraXFactory = cameraXHelperFactory;
    }

    /**
     * The field takes a Triple3Holder, not the AppCoroutineDispatchers type that
     * NewFacialRecognitionViewModel_Factory supplies to the view model.
     */
    public static void injectAppCoroutineDispatchers(NewFacialRecognitionActivity newFacialRecognitionActivity, Triple3Holder appCoroutineDispatchers) {
        newFacialRecognitionActivity.appCoroutineDispatchers = appCoroutineDispatchers;
    }
}
