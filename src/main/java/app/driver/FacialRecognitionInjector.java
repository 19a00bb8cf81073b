/*
 * Declares an activity-scoped injector whose two inject overloads let either facial recognition
 * screen variant receive its dependencies.
 */
package app.driver;

import com.garterio.driver.module_home.face_recognition.FacialRecognitionActivity;
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface FacialRecognitionInjector {

    void inject(NewFacialRecognitionActivity ins);

    void inject(FacialRecognitionActivity ins);
}
