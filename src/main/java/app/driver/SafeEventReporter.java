/*
 * Builds a SafeEvent from monitor readings and hands it to the uploader registered for SafeEvent;
 * it can also clear that uploader's disk cache. The delegate is looked up once at construction,
 * and if it is null, sendMonitorEvent returns without logging or sending anything. The status
 * decides whether yaw or stay data is carried, and the other is sent empty.
 */
package app.driver;

import com.ellenia.maplib.uploader.UploaderFactory;
import com.ellenia.maplib.uploader.deliver.IObjectDeliver;
import com.ellenia.post.drive.watch.model.DwLocation;
import com.ellenia.post.drive.watch.model.RouteInfo;
import com.ellenia.post.drive.watch.model.SafeEvent;
import com.ellenia.post.drive.watch.model.jni.StayInfo;
import com.ellenia.post.drive.watch.model.jni.YawInfo;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.util.List;

public class SafeEventReporter implements MonitorEventReporter {

    private final IBaseDelegate baseDelegate;

    public SafeEventReporter() {
        baseDelegate = BaseDelegateManager.getInstance().getDelegate();
    }

    @Override
    public void sendMonitorEvent(
            int status,
            int level,
            int dayNight,
            DwLocation dwLocation,
            List<RouteInfo> routeInfoList,
            YawInfo[] yawList,
            StayInfo stayInfo
    ) {
        if (baseDelegate == null) {
            return;
        }
        LogcatFileLogger.logDebug("EventReporter", "sendMonitorEvent event = " + status + ",level = " + level + ",dayNight = " + dayNight);
        SafeEvent safeEvent = new SafeEvent();
        safeEvent.setDriverFid(baseDelegate.getFid());
        safeEvent.setLocation(dwLocation);
        safeEvent.setOrderPoint(routeInfoList);
        safeEvent.setStatus(status);
        safeEvent.setLevel(level);
        safeEvent.setDayType(dayNight);
        // 1: stay event, 2: yaw event
        if (status == 1) {
            // For a stay event, the yaw list is replaced by an empty array, so the passed yawList
            // is ignored.
            safeEvent.setYaw(new YawInfo[0]);
            safeEvent.setStay(stayInfo);
        } else if (status == 2) {
            // For a yaw event, a fresh StayInfo replaces the given stayInfo.
            safeEvent.setYaw(yawList);
            safeEvent.setStay(new StayInfo());
        }

        // A null uploader drops the event. Any status other than 1 or 2 arrives here with yaw and
        // stay left unset.
        IObjectDeliver objectDeliver = UploaderFactory.getInstance().getUploader(SafeEvent.class);
        if (objectDeliver != null) {
            objectDeliver.deliverParcel(safeEvent, true);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void clearMonitorEvent() {
        // Exceptions from the uploader lookup or the cache cleanup are caught and printed, not
        // passed to the caller.
        try {
            LogcatFileLogger.logDebug("EventReporter", "clearMonitorEvent");
            IObjectDeliver objectDeliver = UploaderFactory.getInstance().getUploader(SafeEvent.class);
            if (objectDeliver != null) {
                objectDeliver.cleanDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
