/*
 * Counts a user's map interactions for a report: drags, zoom changes and location requests. It
 * also measures the seconds since recordsStartTime. The last seen center and zoom serve as a
 * baseline. setCurCameraPosition fills in whichever is missing, and addDragCnt and addZoomCnt
 * compare each new CameraPosition with the baseline and move it forward. Two-finger gestures are
 * framed by twoTouchStart and twoTouchEnd; the end counts a drag and a zoom change against the
 * final camera. Timestamps come from an extension parameter when one is present, otherwise from
 * the system clock.
 */
package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.HashMap;

import app.driver.AppVersionUtils;
import app.driver.BaseDelegateManager;
import app.driver.LogManager;

public class DeliveryMapReportModel {

    private static final String TAG = "DeliveryMapReportModel";

    private long startTime;
    private int dragCnt;
    private int zoomCnt;
    private int locationCnt;

    /**
     * A value of 0 means no zoom has been recorded yet; setCurCameraPosition fills it only while
     * it is 0.
     */
    private float curZoom;
    private LatLng curLatLng;

    /**
     * Set by twoTouchStart and cleared by twoTouchEnd or resetTwoTouch.
     */
    private boolean isTwoTouch;

    public DeliveryMapReportModel() {
        startTime = 0;
        dragCnt = 0;
        zoomCnt = 0;
        locationCnt = 0;

        curZoom = 0;
        curLatLng = null;

        isTwoTouch = false;
    }

    /**
     * Prefers the "gTime" extension parameter, parsed as a long. A missing map or key, an
     * unparsable string, or a value of 0 or below falls back to System.currentTimeMillis. For
     * example, "abc" logs the NumberFormatException, leaves gTime at 0, and the system clock is
     * used.
     */
    private long getCurrentTime() {
        long gTime = 0;
        HashMap<String, String> extMap = BaseDelegateManager.getInstance().getExtensionParams();
        if (extMap != null) {
            String sTime = extMap.get("gTime");
            if (sTime != null) {
                try {
                    gTime = Long.parseLong(sTime);
                } catch (NumberFormatException e) {
                    LogManager.getInstance().logOfflineInfo(TAG, e.toString());
                }
            }
        }
        if (gTime <= 0) {
            gTime = System.currentTimeMillis();
        }
        return gTime;
    }

    public void addDragCnt(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "addDragCnt cameraPosition is null");
            return;
        }
        // No drag can be counted until setCurCameraPosition has set a baseline center.
        if (curLatLng == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "addDragCnt curLatLng is null");
            return;
        }
        if (curLatLng.equals(cameraPosition.getCenterPoint())) {
            LogManager.getInstance().logOfflineInfo(TAG, "addDragCnt curLatLng equality");
            return;
        }
        // The baseline moves only when the center changed, so repeated calls with the same center
        // count once.
        curLatLng = cameraPosition.getCenterPoint();
        dragCnt++;
        if (AppVersionUtils.isAppDebuggable()) {
            LogManager.getInstance().logOfflineInfo(TAG, "addDragCnt dragCnt: " + dragCnt);
        }
    }

    public void addLocationCnt() {
        locationCnt++;
        if (AppVersionUtils.isAppDebuggable()) {
            LogManager.getInstance().logOfflineInfo(TAG, "addLocationCnt locationCnt: " + locationCnt);
        }
    }

    public void addZoomCnt(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "addZoomCnt cameraPosition is null");
            return;
        }
        // An exact float comparison: a baseline of 15.0 and a new zoom of 15.5 add one to zoomCnt.
        // If the baseline is still 0 (unset), the first nonzero zoom counts as a change.
        if (curZoom != cameraPosition.getZoom()) {
            ++zoomCnt;
        }
        if (AppVersionUtils.isAppDebuggable()) {
            LogManager.getInstance().logOfflineInfo(TAG, "addZoomCnt zoom: " + curZoom + " cameraPosition.zoom: " + cameraPosition.getZoom() + " zoomCnt: " + zoomCnt);
        }
        // Unlike the drag baseline, the zoom baseline is overwritten on every call, including when
        // it is unchanged.
        curZoom = cameraPosition.getZoom();
    }

    public int getDragCnt() {
        return dragCnt;
    }

    /**
     * Whole seconds from the start time: a 2500 ms gap gives 2. It returns 0 when recordsStartTime
     * was never called.
     */
    public long getDuration() {
        if (startTime == 0) {
            LogManager.getInstance().logOfflineInfo(TAG, "getDuration startTime is 0");
            return 0;
        } else
            return (getCurrentTime() - startTime) / 1000;
    }

    public int getLocationCnt() {
        return locationCnt;
    }

    public int getZoomCnt() {
        return zoomCnt;
    }

    public void recordsStartTime() {
        // Only the first call sets the start time; later calls keep it, so the duration always
        // runs from that first call.
        if (startTime == 0) {
            startTime = getCurrentTime();
        }
        if (AppVersionUtils.isAppDebuggable()) {
            LogManager.getInstance().logOfflineInfo(TAG, "recordsStartTime startTime: " + startTime);
        }
    }

    public void resetTwoTouch() {
        isTwoTouch = false;
    }

    public void setCurCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "setCurZoom cameraPosition is null or zoom is not 0, zoom: " + curZoom);
            return;
        }

        // Only fills in baseline values that are still unset. Because 0 marks an unset zoom, a
        // real zoom of 0 is replaced by the next camera passed in.
        if (curZoom == 0) {
            curZoom = cameraPosition.getZoom();
        }
        if (curLatLng == null) {
            curLatLng = cameraPosition.getCenterPoint();
        }
        if (AppVersionUtils.isAppDebuggable()) {
            LogManager.getInstance().logOfflineInfo(TAG, "setCurZoom zoom: " + curZoom);
        }
    }

    public void twoTouchEnd(CameraPosition cameraPosition) {
        // An end without a matching twoTouchStart is ignored.
        if (!isTwoTouch) {
            LogManager.getInstance().logOfflineInfo(TAG, "isTwoTouch is false");
            return;
        }
        // The drag and zoom checks each use their own baseline, so a pinch that keeps the center
        // counts only as a zoom change.
        addDragCnt(cameraPosition);
        addZoomCnt(cameraPosition);
        isTwoTouch = false;
    }

    public void twoTouchStart() {
        isTwoTouch = true;
    }
}
