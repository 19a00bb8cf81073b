/*
 * Exposes the GoogleMap's UiSettings through the IUiSetting interface. Supported switches forward
 * directly, with getters returning false and setters doing nothing when the map or its UiSettings
 * is null. Four setters have no counterpart: setGestureScaleByMapCenter, setLogoPosition,
 * setScaleControlsEnabled and setZoomPosition throw MapException in snapshot builds and only log
 * otherwise, and the related getters return fixed values.
 */
package app.driver;

import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.interfaces.IUiSetting;
import com.google.android.gms.maps.GoogleMap;

public class GmapUiSettings implements IUiSetting {

    private final GoogleMap map;

    public GmapUiSettings(GoogleMap map) {
        this.map = map;
    }

    @Override
    public boolean isCompassEnabled() {
        // getUiSettings is called once for the null check and again for the read; the chain
        // short-circuits to false at the first null.
        return map != null && map.getUiSettings() != null && map.getUiSettings().isCompassEnabled();
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return map != null && map.getUiSettings() != null && map.getUiSettings().isRotateGesturesEnabled();
    }


    @Override
    public boolean isScaleControlsEnabled() {
        // Always false, matching setScaleControlsEnabled, which never enables anything.
        return false;
    }


    @Override
    public boolean isScrollGesturesEnabled() {
        return map != null && map.getUiSettings() != null && map.getUiSettings().isScrollGesturesEnabled();
    }


    @Override
    public boolean isTiltGesturesEnabled() {
        return map != null && map.getUiSettings() != null && map.getUiSettings().isTiltGesturesEnabled();
    }


    @Override
    public boolean isZoomControlsEnabled() {
        return map != null && map.getUiSettings() != null && map.getUiSettings().isZoomControlsEnabled();
    }


    @Override
    public boolean isZoomGesturesEnabled() {
        return map != null && map.getUiSettings() != null && map.getUiSettings().isZoomGesturesEnabled();
    }


    @Override
    public void setAllGesturesEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            // Sets every gesture switch at once; the per-gesture setters can still change single
            // ones afterwards.
            map.getUiSettings().setAllGesturesEnabled(enable);
        }
    }

    @Override
    public void setCompassEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setCompassEnabled(enable);
        }
    }

    @Override
    public void setGestureScaleByMapCenter(boolean enable) {
        // Snapshot builds fail with MapException; other builds log under tag OO0OO and return, so
        // the call has no effect beyond the log line.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OO0OO", "map not support this feature: setGestureScaleByMapCenter");
        }
    }

    @Override
    public int getLogoPosition() {
        // Fixed at 0, since setLogoPosition never stores a position.
        return 0;
    }


    @Override
    public void setLogoPosition(int position) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OO0OO", "map not support this feature: setLogoPosition");
        }
    }


    @Override
    public void setMyLocationButtonEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            // Only toggles the button; it appears only while the map's my-location layer is
            // enabled.
            map.getUiSettings().setMyLocationButtonEnabled(enable);
        }
    }


    @Override
    public void setRotateGesturesEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setRotateGesturesEnabled(enable);
        }
    }

    @Override
    public void setScaleControlsEnabled(boolean enable) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OO0OO", "map not support this feature: setScaleControlsEnabled");
        }
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setScrollGesturesEnabled(enable);
        }
    }

    @Override
    public void setTiltGesturesEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setTiltGesturesEnabled(enable);
        }
    }


    @Override
    public void setZoomControlsEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setZoomControlsEnabled(enable);
        }
    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) {
        if (map != null && map.getUiSettings() != null) {
            map.getUiSettings().setZoomGesturesEnabled(enable);
        }
    }

    @Override
    public int getZoomPosition() {
        // Fixed at 0, like getLogoPosition, because setZoomPosition stores nothing.
        return 0;
    }

    @Override
    public void setZoomPosition(int position) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OO0OO", "map not support this feature: setZoomPosition");
        }
    }

}
