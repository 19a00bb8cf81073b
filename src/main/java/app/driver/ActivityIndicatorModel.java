/*
 * Holds the color, animating flag and style of an activity indicator. fromJson lets the base model
 * read shared fields first, and any missing key falls back to "", false or 0.
 */
package app.driver;

import org.json.JSONObject;

public class ActivityIndicatorModel extends PldBaseModel {
    private String color;//颜色值.

    public String getColor() {
        return color;
    }

    private Boolean animating;
    private int style;

    public Boolean getAnimating() {
        return animating;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        color = json.optString("color");
        // optBoolean yields false for a missing key, so after fromJson this Boolean is never null.
        animating = json.optBoolean("animating");
        style = json.optInt("style");
    }
}
