/*
 * Forwards each gesture, control and position setting to an IUiSetting implementation, one call
 * per method, with no state of its own. Unlike DeliveryMap and Projection, it never null-checks
 * its implementation, so every method throws NullPointerException if it was built with null.
 */
package com.ellenia.post.map;

import com.ellenia.post.map.interfaces.IUiSetting;

public class UiSettings {

    /**
     * Set once in the constructor; nothing here replaces it afterwards.
     */
    private IUiSetting uiSettingImpl;

    public UiSettings(IUiSetting uiSettings) {
        this.uiSettingImpl = uiSettings;
    }

    /**
     * Returns the implementation's int unchanged; this class defines no position constants, and
     * getZoomPosition works the same way.
     */
    public int getLogoPosition() {
        return uiSettingImpl.getLogoPosition();
    }

    public int getZoomPosition() {
        return uiSettingImpl.getZoomPosition();
    }

    public boolean isCompassEnabled() {
        return uiSettingImpl.isCompassEnabled();
    }

    public boolean isRotateGesturesEnabled() {
        return uiSettingImpl.isRotateGesturesEnabled();
    }

    public boolean isScaleControlsEnabled() {
        return uiSettingImpl.isScaleControlsEnabled();
    }

    public boolean isScrollGesturesEnabled() {
        return uiSettingImpl.isScrollGesturesEnabled();
    }

    public boolean isTiltGesturesEnabled() {
        return uiSettingImpl.isTiltGesturesEnabled();
    }

    public boolean isZoomControlsEnabled() {
        return uiSettingImpl.isZoomControlsEnabled();
    }

    public boolean isZoomGesturesEnabled() {
        return uiSettingImpl.isZoomGesturesEnabled();
    }

    /**
     * A single forwarded call; whether it changes each individual gesture flag read by the is...
     * methods is decided by the implementation.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        uiSettingImpl.setAllGesturesEnabled(enabled);
    }

    public void setCompassEnabled(boolean enabled) {
        uiSettingImpl.setCompassEnabled(enabled);
    }

    /**
     * Forwarded as is, with no matching getter in this class.
     */
    public void setGestureScaleByMapCenter(boolean enabled){
        uiSettingImpl.setGestureScaleByMapCenter(enabled);
    }

    /**
     * Takes an int position that is passed unchanged, with no range check here; setZoomPosition
     * below does the same.
     */
    public void setLogoPosition(int position) {
        uiSettingImpl.setLogoPosition(position);
    }

    /**
     * Has no matching getter, so the button state cannot be read back through this class.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        uiSettingImpl.setMyLocationButtonEnabled(enabled);
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        uiSettingImpl.setRotateGesturesEnabled(enabled);
    }

    public void setScaleControlsEnabled(boolean enabled) {
        uiSettingImpl.setScaleControlsEnabled(enabled);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        uiSettingImpl.setScrollGesturesEnabled(enabled);
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        uiSettingImpl.setTiltGesturesEnabled(enabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        uiSettingImpl.setZoomControlsEnabled(enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        uiSettingImpl.setZoomGesturesEnabled(enabled);
    }

    public void setZoomPosition(int position) {
        uiSettingImpl.setZoomPosition(position);
    }
}
