/*
 * Moves a map marker along a list of timed tracking points, either jumping straight to the newest
 * point or sliding it across each segment in small steps. addPoints merges incoming points so that
 * a new run starts from wherever the marker currently sits, then either moves the marker at once
 * or starts a background task. That task walks consecutive point pairs, sleeping 40 ms between
 * frames, and posts each marker change it makes to the main-thread handler. Step sizes live in
 * shared fields that computeStep writes just before each segment's frame loop reads them.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.common.util.ThreadUtil;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingPointBean;

import java.util.ArrayList;
import java.util.List;

public class ShipmentTrackAnimator {

    /**
     * onPointUpdate receives each point the marker is placed on. animated carries triggerCamera:
     * false for direct jumps from addPoints, and true when an animated run reaches its final point
     * through snapMarkerTo.
     */
    public interface TrackPointCallback {
        void onPointUpdate(ShipmentTrackingPointBean point, boolean animated);
    }

    private final DeliveryMap map;
    private final BitmapDescriptor icon;
    private final TrackPointCallback callback;
    private Marker marker;
    private final int zIndex = 6;
    private final Handler handler;

    private List<ShipmentTrackingPointBean> points;
    /**
     * Last point passed to the callback. addPoints only rebases the track onto the marker's
     * position once this is set.
     */
    private ShipmentTrackingPointBean lastPoint;
    /**
     * Selects which poll interval computeStep scales segment durations by.
     */
    private boolean useFastSpeed = false;

    public ShipmentTrackAnimator(DeliveryMap map, BitmapDescriptor icon, TrackPointCallback callback) {
        this.map = map;
        this.icon = icon;
        // The main looper makes runnables posted from the background task run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        points = new ArrayList<>();
        this.callback = callback;
    }

    private double stepLng;
    private double stepLat;
    /**
     * Frame period in milliseconds, used both as the sleep between frames and as the divisor that
     * turns a segment duration into a step count.
     */
    private final static int readPointTime = 40;
    private ThreadUtil.Task animationTask;

    private void startAnimation() {
        // Cancelling first keeps a single task driving the frames; frames the old task already
        // posted stay queued, because the handler is not cleared here.
        ThreadUtil.cancel(animationTask);
        animationTask = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                runAnimation();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        };
        ThreadUtil.execute(animationTask);
    }

    private void runAnimation() throws InterruptedException {
        if (CollectionUtils.isEmpty(points)) {
            return;
        }
        // The loop works on its own snapshot, so addPoints can rebuild points mid-run; computeStep
        // still reads the live list for the track's time span.
        final List<ShipmentTrackingPointBean> pointsCopy = new ArrayList<>(points);
        int i = 0;

        while (i < pointsCopy.size()) {
            ShipmentTrackingPointBean start = pointsCopy.get(i);
            LatLng startPoint = new LatLng(start.getLat(), start.getLon());

            // The final point is snapped to and reported with animated true, which ends the run; a
            // single-point list does only this.
            if (i == pointsCopy.size() - 1) {
                if (handler != null) {
                    handler.post(() -> snapMarkerTo(start, startPoint));
                }
                break;
            }

            ShipmentTrackingPointBean end = pointsCopy.get(i + 1);
            LatLng endPoint = new LatLng(end.getLat(), end.getLon());
            // Only the first segment is marked as having no position change.
            final boolean positionChange = i != 0;

            if (handler != null) {
                handler.post(new TrackingPointDrawTask(this, start, startPoint, endPoint, positionChange));
            }

            computeStep(start, end);
            // A zero or NaN step skips the frames, so the segment is shown only through the draw
            // task posted above.
            if (!Double.isNaN(stepLng) && !Double.isNaN(stepLat) && !(stepLng == 0 && stepLat == 0)) {
                // The flags pick the sign of each step: start lat 10 and end lat 9 give reverseLat
                // true, so tempLat -= stepLat moves down toward 9.
                boolean reverseLat = startPoint.getLatitude() > endPoint.getLatitude();
                boolean reverseLng = startPoint.getLongitude() > endPoint.getLongitude();
                double tmpStepLng = reverseLng ? stepLng : -1f * stepLng;
                double tmpStepLat = reverseLat ? stepLat : -1f * stepLat;
                double tempLat = startPoint.getLatitude();
                double tempLng = startPoint.getLongitude();

                // Runs until either coordinate crosses the end; an axis with no change keeps its
                // test true because false == false. The frame that crosses the end is still
                // posted.
                while (tempLat > endPoint.getLatitude() == reverseLat && tempLng > endPoint.getLongitude() == reverseLng) {
                    tempLng -= tmpStepLng;
                    tempLat -= tmpStepLat;
                    LatLng smoothPoint = new LatLng(tempLat, tempLng);
                    // Invalid coordinates are neither posted nor waited for, so those frames take
                    // no time.
                    if (DeliveryMapUtils.latLngIsValid(smoothPoint.getLatitude(), smoothPoint.getLongitude())) {
                        handler.post(() -> setMarkerPosition(smoothPoint));
                        Thread.sleep(readPointTime);
                    }
                }
            }
            i++;
        }
    }

    /**
     * Unlike hide, also drops all points and removes the marker, so the next move creates a fresh
     * one.
     */
    public void reset() {
        cancelPending();
        points.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (marker != null) {
            marker.hideInfoWindow();
            marker.remove();
            marker = null;
        }
    }

    public void updateRotation(LatLng start, LatLng end) {
        // Identical points are skipped because slope would report them as vertical.
        if (marker == null || start == null || end == null || end.isSamePoint(start)) {
            return;
        }
        marker.setRotateAngle((float) bearing(start, end));
    }

    /**
     * Returns the last queued point, read from the list rather than from the lastPoint field.
     */
    public ShipmentTrackingPointBean getLastPoint() {
        if (EmptyCheckUtils.hasElements(points)) {
            return points.get(points.size() - 1);
        }
        return null;
    }

    public void addPoints(List<ShipmentTrackingPointBean> pointList, boolean isAnimate) {
        synchronized (this) {
            if (CollectionUtils.isEmpty(pointList)) {
                return;
            }
            final List<ShipmentTrackingPointBean> newPoints = new ArrayList<>(pointList);

            // Rebasing replaces the list with the last queued point, its coordinates overwritten
            // in place with the marker's current position, followed by the new points. A run cut
            // off mid-segment then resumes from where the marker stopped instead of jumping back.
            if (!CollectionUtils.isEmpty(points) && lastPoint != null && marker != null && marker.getPosition() != null) {
                if (points.size() > 0 && marker != null) {
                    lastPoint = points.get(points.size() - 1);
                    lastPoint.setLat(marker.getPosition().getLatitude());
                    lastPoint.setLon(marker.getPosition().getLongitude());
                }
                points.clear();
                points.add(lastPoint);
                points.addAll(newPoints);
            } else {
                points.addAll(newPoints);
            }

            if (isAnimate) {
                if (points.size() == 1) {
                    ShipmentTrackingPointBean point = points.get(0);
                    moveMarkerTo(point, new LatLng(point.getLat(), point.getLon()), null, false);
                } else {
                    startAnimation();
                }
            } else {
                // A direct jump cancels the running task and drops queued frames so they cannot
                // move the marker after it.
                if (animationTask != null) {
                    cancelPending();
                }
                int index = points.size();
                if (index > 0) {
                    ShipmentTrackingPointBean point = points.get(index - 1);
                    if (point != null) {
                        moveMarkerTo(point, new LatLng(point.getLat(), point.getLon()), null, false);
                    }
                }
            }
        }
    }

    public double getRotateAngle() {
        if (marker == null) {
            return 0;
        }
        return marker.getRotateAngle();
    }

    public void hide() {
        if (marker != null) {
            marker.setVisible(false);
            marker.hideInfoWindow();
        }
        cancelPending();
    }

    public LatLng getCurrentPosition() {
        if (marker != null && marker.getPosition() != null) {
            return new LatLng(marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
        } else if (lastPoint != null) {
            return new LatLng(lastPoint.getLat(), lastPoint.getLon());
        }
        return null;
    }

    private void moveMarkerTo(ShipmentTrackingPointBean point, LatLng position, LatLng previousPosition, boolean triggerCamera) {
        if (map == null) return;

        if (marker == null) {
            marker = createMarker(position);
        } else {
            marker.setPosition(position);
        }

        // lastPoint is updated only when a callback exists.
        if (point != null && callback != null) {
            lastPoint = point;
            callback.onPointUpdate(point, triggerCamera);
        }

        // The angle is taken from the new position toward previousPosition.
        if (marker != null && previousPosition != null && !previousPosition.isSamePoint(position)) {
            marker.setRotateAngle((float) bearing(position, previousPosition));
        }
    }

    private void setMarkerPosition(LatLng position) {
        if (map == null || marker == null) return;
        marker.setPosition(position);
    }

    /**
     * Double.MAX_VALUE marks an equal longitude (vertical line) so that the division below never
     * runs with a zero denominator.
     */
    private double slope(LatLng from, LatLng to) {
        if (to.getLongitude() == from.getLongitude()) {
            return Double.MAX_VALUE;
        }
        return (to.getLatitude() - from.getLatitude()) / (to.getLongitude() - from.getLongitude());
    }

    /**
     * Removes every queued runnable, including frames a running task has already posted.
     */
    private void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ThreadUtil.cancel(animationTask);
    }

    private Marker createMarker(LatLng position) {
        MarkerOptions options = new MarkerOptions()
                .title("")
                .position(position)
                .icon(icon)
                .anchor(0.5f, 0.5f)
                .zIndex(zIndex);
        return map.addMarker(options);
    }

    private void snapMarkerTo(ShipmentTrackingPointBean point, LatLng position) {
        moveMarkerTo(point, position, null, true);
    }

    private void moveMarkerWith(ShipmentTrackingPointBean point, LatLng position, LatLng previousPosition, boolean triggerCamera) {
        moveMarkerTo(point, position, previousPosition, triggerCamera);
    }

    /**
     * Returns degrees clockwise from north. For from (0,0) to (1,1), m is 1 and atan gives 45,
     * slopeAngle is -45, startAngle is 0, so the result is 45. A vertical move gives 0 north or
     * -180 south, and a horizontal one gives 90 east or -90 west.
     */
    public double bearing(final LatLng from, final LatLng to) {
        double deltaHeading = -90.0;
        double m = slope(from, to);
        if (m == Double.MAX_VALUE) {
            boolean increasing = to.getLatitude() > from.getLatitude();
            deltaHeading = increasing ? 0 : 180.0;
        } else if (m == 0) {
            boolean increasing = to.getLongitude() > from.getLongitude();
            deltaHeading = increasing ? -90.0 : 90.0;
        } else {
            // (dlat) * m equals dlat squared over dlng, so it is negative exactly when moving
            // west, which adds 180.
            float startAngle = (to.getLatitude() - from.getLatitude()) * m < 0 ? 180 : 0;
            double atan = Math.atan(m);
            double slopeAngle = deltaHeading + (atan / Math.PI * 180);
            deltaHeading = startAngle + slopeAngle;
        }
        return -deltaHeading;
    }

    // Splits the segment into 40 ms frames, scaled by the segment's share of the whole track's time span.
    private void computeStep(ShipmentTrackingPointBean start, ShipmentTrackingPointBean end) {
        // A zero gTime makes the step zero, so runAnimation skips this segment's frames.
        if (start == null || start.getgTime() == 0 || end == null || end.getgTime() == 0) {
            stepLng = stepLat = 0;
            return;
        }

        long delta = Math.abs(end.getgTime() - start.getgTime());
        if (delta == 0) {
            stepLng = stepLat = 0;
            return;
        }

        // If points is empty, stepLng and stepLat keep the values from the previous call.
        if (EmptyCheckUtils.hasElements(points)) {
            ShipmentTrackingPointBean first = points.get(0);
            ShipmentTrackingPointBean last = points.get(points.size() - 1);
            if (first != null && last != null) {
                long interval = ShipmentTrackingController.pollIntervalMillis;
                if (useFastSpeed) {
                    interval = ShipmentTrackingDelegate.pollIntervalMs;
                }
                long timeRange = last.getgTime() - first.getgTime();
                // With an interval of 5000 ms, a 10 s segment in a 20 s track gets 2500 ms: 62
                // full frames plus one for the 20 ms remainder, so 63 steps.
                long animateTime = (interval * delta) / timeRange;
                long x = animateTime / readPointTime;
                long y = animateTime % readPointTime > 0 ? 1 : 0;
                double steps = x + y;
                stepLng = Math.abs(end.getLon() - start.getLon()) / steps;
                stepLat = Math.abs(end.getLat() - start.getLat()) / steps;
            }
        }
    }

    /**
     * Takes effect from the next segment whose step is computed.
     */
    public void setFastMode(boolean enabled) {
        useFastSpeed = enabled;
    }

    /**
     * Gives code outside the class access to moveMarkerTo with a previous position, which also
     * sets the marker's rotation.
     */
    public static void moveMarker(ShipmentTrackAnimator animator, ShipmentTrackingPointBean point, LatLng position, LatLng previousPosition, boolean triggerCamera) {
        animator.moveMarkerWith(point, position, previousPosition, triggerCamera);
    }
}
