/*
 * Carries the parameters of one camera change as a mutable bag: the type is fixed at construction
 * and every other field stays zero or null until its setter is called. Setters return this, so a
 * message can be built in one chained expression. Several fields double as storage for other
 * meanings, read back through the alias getters at the end, so one setter can feed two getters.
 */
package app.driver;

import android.graphics.Point;
import android.graphics.Rect;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.core.CameraMessageType;
import com.ellenia.post.map.model.CameraPosition;

public class CameraMessage {

    /**
     * The only field set by the constructor; nothing in this class changes it afterwards.
     */
    private CameraMessageType type;

    private LatLng target;

    /**
     * Unset floats read as 0f, so a zoom explicitly set to zero looks the same as one never set.
     */
    private float zoom;

    private float rotation;

    private CameraPosition cameraPosition;

    private float scale;

    private LatLngBounds bounds;

    /**
     * Read back only through getRect; getPadding reads paddingLeft, not this rectangle.
     */
    private Rect padding;

    /**
     * Also read as getHeight.
     */
    private int paddingTop;

    private int paddingLeft;

    /**
     * Also read as getScrollX, so a value of 120f set here comes back from both getPaddingRight
     * and getScrollX.
     */
    private float paddingRight;

    private float tilt;

    /**
     * Also read as getWidth, so the same int serves as a duration or as a bounds width depending
     * on the type.
     */
    private int animationDuration;

    /**
     * Also read as getZoomAmount.
     */
    private float radius;
    private Point point;

    public CameraMessage(CameraMessageType type) {
        this.type = type;
    }


    public float getRotation() {
        return rotation;
    }


    public LatLng getTarget() {
        return target;
    }


    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }


    public int getPaddingLeft() {
        return paddingLeft;
    }


    public CameraMessageType getType() {
        return type;
    }


    /**
     * Shares storage with getScrollY: after setZoom(3f), getScrollY also returns 3f.
     */
    public CameraMessage setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }


    public CameraMessage setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }


    public LatLngBounds getBounds() {
        return bounds;
    }


    public float getPaddingRight() {
        return paddingRight;
    }


    public float getZoom() {
        return zoom;
    }


    public float getTilt() {
        return tilt;
    }


    public int getAnimationDuration() {
        return animationDuration;
    }


    public float getScale() {
        return scale;
    }


    public Rect getRect() {
        return padding;
    }


    public CameraMessage setTarget(LatLng target) {
        this.target = target;
        return this;
    }


    public CameraMessage setScale(float scale) {
        this.scale = scale;
        return this;
    }


    public CameraMessage setAnimationDuration(int duration) {
        this.animationDuration = duration;
        return this;
    }


    public int getPaddingTop() {
        return paddingTop;
    }


    public CameraMessage setRotation(float rotation) {
        this.rotation = rotation;
        return this;
    }


    public Point getPoint() {
        return point;
    }


    public CameraMessage setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }


    public CameraMessage setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }


    public CameraMessage setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }


    public CameraMessage setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }


    public CameraMessage setTilt(float tilt) {
        this.tilt = tilt;
        return this;
    }


    public CameraMessage setPadding(Rect padding) {
        this.padding = padding;
        return this;
    }
    public float getRadius() {
        return radius;
    }
    public CameraMessage setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public CameraMessage setPoint(Point point) {
        this.point = point;
        return this;
    }

    /**
     * The readers of GoogleMapDelegate, by what CameraMessageFactory stores for each type: the
     * single padding in paddingLeft, a BOUNDS_WD width in animationDuration and height in
     * paddingTop, a SCROLL offset in paddingRight and zoom, a zoom amount in radius.
     */
    public int getPadding() {
        return paddingLeft;
    }

    public int getWidth() {
        return animationDuration;
    }

    public int getHeight() {
        return paddingTop;
    }

    public float getScrollX() {
        return paddingRight;
    }

    public float getScrollY() {
        return zoom;
    }

    public float getZoomAmount() {
        return radius;
    }
}
