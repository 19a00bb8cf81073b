/*
 * A container with scroll settings: the indicator flag, direction, animation and a content offset.
 * The offset is stored in dp and converted to pixels only when it is read. Subviews are parsed
 * first by the container's fromJson, then the scroll keys are read.
 */
package app.driver;

import org.json.JSONObject;

public class ScrollViewModel extends ContainerViewModel {
    //显示滚动指示器.
    private boolean showScrollIndicator = true;
    private double contentOffsetX = 0;
    private double contentOffsetY = 0;
    private boolean animateToOffset = false;
    private boolean isHorizontal = true;

    public boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    /**
     * The stored double is narrowed to float before dp2px. For example, an offset of 10.0 dp
     * becomes whatever pixel count the display scale gives.
     */
    public int getContentOffsetX() {
        return DisplayUtils.dp2px((float) contentOffsetX);
    }

    public int getContentOffsetY() {
        return DisplayUtils.dp2px((float) contentOffsetY);
    }

    public boolean isAnimateToOffset() {
        return animateToOffset;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }


    @Override
    public String toString() {
        return "ScrollViewModel{" +
                "showScrollIndicator=" + showScrollIndicator +
                ", contentOffsetX=" + contentOffsetX +
                ", contentOffsetY=" + contentOffsetY +
                ", animateToOffset=" + animateToOffset +
                ", isHorizontal=" + isHorizontal +
                '}';
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);

        // The field starts as true, but optBoolean returns false for a missing key. So after
        // fromJson, showScrollIndicator and isHorizontal are false unless the JSON sets them.
        showScrollIndicator = json.optBoolean("showScrollIndicator");
        // optDouble returns NaN, not 0, when the key is missing.
        contentOffsetX = json.optDouble("contentOffsetX");
        contentOffsetY = json.optDouble("contentOffsetY");
        animateToOffset = json.optBoolean("animateToOffset");

        isHorizontal = json.optBoolean("isHorizontal");

        // The values logged here are the raw dp values, before any pixel conversion.
        PldLog.debug("ScrollViewModel", "contentOffsetX: " + contentOffsetX + ", contentOffsetY: " + contentOffsetY);
    }
}
