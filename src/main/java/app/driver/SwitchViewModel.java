/*
 * Holds a switch's style flag and its three tint colors, read from JSON after the base fields.
 * Colors missing from the JSON become "".
 */
package app.driver;

import org.json.JSONObject;

public class SwitchViewModel extends PldBaseModel {

    private Boolean systemStyle;//使用系统风格.
    private Boolean fallbackFlag;
    private String tintColor;
    private String onTintColor;
    private String thumbTintColor;

    public Boolean getSystemStyle() {
        return systemStyle;
    }

    public boolean getFallbackFlag() {
        return fallbackFlag;
    }

    public String getThumbTintColor() {
        return thumbTintColor;
    }

    public String getTintColor() {
        return tintColor;
    }

    public String getOnTintColor() {
        return onTintColor;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        // The JSON key is "isSystemStyle", not the field name. An absent key gives false.
        systemStyle = json.optBoolean("isSystemStyle", false);
        fallbackFlag = json.optBoolean("");
        tintColor = json.optString("tintColor");
        onTintColor = json.optString("onTintColor");
        thumbTintColor = json.optString("thumbTintColor");
    }
}
