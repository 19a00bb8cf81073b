/*
 * Groups the two interfaces of the main screen's MVP pair. The view exposes its Activity and shows
 * account info and an update dialog; the model adds nothing to IModel.
 */
package app.driver;

import android.app.Activity;

import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

public interface MainActivityContract {

    interface MainActivityViewContract extends IView {

        Activity getActivity();

        void showDriverAccountInfo(DriverAccountInfo driverAccountInfo);

        void showUpdateDialog(MissionStatus mMissionResponse);
    }

    interface MainActivityModelContract extends IModel {
    }
}
