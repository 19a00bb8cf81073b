/*
 * Records one touch gesture on a view as strings of x, y, size and pressure: a start point on
 * press, every move sample, and an end point on release, with timestamps from TimeProviderAccess.
 * report then builds a map of the start and end points, their times, the middle move sample, up to
 * the first twenty move samples joined by "|" and the app version name, and clears the start and
 * end points. Because move samples are replaced only on the next press, report sees the samples of
 * the latest gesture.
 */
package app.driver;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garterio.lib_common.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideTouchTracker implements View.OnTouchListener {
    /**
     * Move samples of the current gesture, in arrival order; cleared on each press.
     */
    private List<String> trackPoints = new ArrayList<>();
    /**
     * Reused scratch buffer for building each move sample string, emptied after every use.
     */
    private StringBuilder pointBuilder = new StringBuilder();
    public String startPosition, endPosition;
    public long startPositionTime, endPositionTime;
    private boolean touching = false;
    private float startY;
    private final int touchSlop = ViewConfiguration.get(GlobalUtils.getContext()).getScaledTouchSlop();

    public SlideTouchTracker() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press discards the previous gesture's samples, so they never mix with the
                // new ones.
                trackPoints.clear();
                startY = event.getY();
                // Point format is "x,y,size,pressure"; for example "120.0,340.5,0.2,0.8".
                startPosition = event.getX() + "," + event.getY() + "," + formatSizePressure(event);
                startPositionTime = TimeProviderAccess.getCurrentTimeProvider().now();
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                pointBuilder.append(event.getX())
                        .append(",")
                        .append(event.getY())
                        .append(",")
                        .append(formatSizePressure(event));
                trackPoints.add(pointBuilder.toString());
                // The buffer is emptied right after copying, so the next sample starts from an
                // empty string.
                pointBuilder.delete(0, pointBuilder.length());
                break;
            case MotionEvent.ACTION_UP:
                endPosition = event.getX() + "," + event.getY() + "," + formatSizePressure(event);
                endPositionTime = TimeProviderAccess.getCurrentTimeProvider().now();
                touching = false;
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }


    public void report() {
        // Requires a full press and release since the last report; because both points are cleared
        // at the end, a second call without a new gesture returns early.
        if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(endPosition)) {
            return;
        }
        String slidedTrack = "";
        if (trackPoints.size() > 0) {
            // Integer division picks the middle sample: with 5 samples index 2, with 4 samples
            // index 2.
            String middlePoint = trackPoints.get(trackPoints.size() / 2);
            slidedTrack = middlePoint.substring(0, middlePoint.length() - 1);
        }
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("start_position", startPosition);
        extraMap.put("end_position", endPosition);
        extraMap.put("start_position_time", startPositionTime);
        extraMap.put("end_position_time", endPositionTime);
        StringBuilder sb = new StringBuilder();

        // limitTrackPoints may return a subList view of trackPoints, so it is copied before use.
        List<String> limitedTrackPoints = new ArrayList<>(limitTrackPoints(trackPoints));
        for (int i = 0; i < limitedTrackPoints.size(); i++) {
            sb.append(limitedTrackPoints.get(i));
            if (i < limitedTrackPoints.size() - 1) {
                sb.append("|");
            }
        }
        if (!TextUtils.isEmpty(slidedTrack)) {
            extraMap.put("slided_track", slidedTrack);
        }
        extraMap.put("extend1", sb);
        extraMap.put("extend2", DeviceInfoHelper.getVersionName(GlobalUtils.getContext()));
        startPosition = "";
        endPosition = "";
    }

    private List<String> limitTrackPoints(List<String> trackPoints) {
        if(null != trackPoints && trackPoints.size() != 0) {
            List<String> resultList;
            // With 25 samples only the first 20 are kept; with 20 or fewer all are kept.
            int SLIDED_TRACK_COUNT = 20;
            if(trackPoints.size() <= SLIDED_TRACK_COUNT) {
                resultList = trackPoints;
            } else {
                resultList = trackPoints.subList(0, SLIDED_TRACK_COUNT);
            }
            return resultList;
        }
        // Null or empty input yields an empty list, so extend1 becomes an empty string.
        return new ArrayList<>();
    }

    private String formatSizePressure(MotionEvent event) {
        return event.getSize() + "," + event.getPressure();
    }
}
