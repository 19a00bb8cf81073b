package app.driver;

import com.ellenia.post.drive.watch.model.DwLocation;
import com.ellenia.post.drive.watch.model.RouteInfo;
import com.ellenia.post.drive.watch.model.jni.StayInfo;
import com.ellenia.post.drive.watch.model.jni.YawInfo;

import java.util.List;

public interface MonitorEventReporter {
    void reset();
    void clearMonitorEvent();
    /**
     * SafeEventReporter treats event 1 as a stay and 2 as a yaw; other values send neither.
     */
    void sendMonitorEvent(int event, int level, int dayNight, DwLocation dwLocation,
                          List<RouteInfo> routeInfoList, YawInfo[] yawList, StayInfo stayInfo);
}
