/*
 * Describes a pull-to-refresh header parsed from JSON: loading and no-more-data captions, text
 * colour, spacing, a no-more-data flag and an optional circle image. The two caption getters
 * return fixed English text when the parsed value is empty, without changing the stored field.
 */
package app.driver;

import android.text.TextUtils;

import org.json.JSONObject;

public class RefreshHeaderComponent extends ContainerViewModel {
    private String refreshingText;
    private int spacing;
    private String noMoreDataText;
    private boolean noMoreData;
    private PanelInfo circleImage;
    private String textColor;

    public String getRefreshingText() {
        return TextUtils.isEmpty(refreshingText) ? "loading..." : refreshingText;
    }

    public String getNoMoreDataText() {
        return TextUtils.isEmpty(noMoreDataText) ? "no more" : noMoreDataText;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public PanelInfo getCircleImage() {
        return circleImage;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        refreshingText = json.optString("refreshingText");
        noMoreDataText = json.optString("noMoreDataText");
        textColor = json.optString("textColor");
        noMoreData = json.optBoolean("noMoreData");
        spacing = json.optInt("spacing");

        JSONObject images = json.optJSONObject("circleImage");
        if (images != null) {
            // The PanelInfo instance is reused across parses and is only rewritten when
            // circleImage is present, so a later JSON without that key keeps the earlier image.
            if (null == circleImage) {
                circleImage = new PanelInfo();
            }
            // The image's name, path and base64 keys go to setTitle, setJsName and setJsVersion in
            // that order, each empty when missing.
            circleImage.setTitle(images.optString("name"));
            circleImage.setJsName(images.optString("path"));
            circleImage.setJsVersion(images.optString("base64"));
        }
    }
}
