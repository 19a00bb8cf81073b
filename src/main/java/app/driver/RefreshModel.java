/*
 * Holds a pull-to-refresh description read from JSON: a style, text and image lists for the
 * pulling, will-refresh and refreshing states, two animation durations, and arrow and circle image
 * records. The text getters substitute English defaults for empty values, and fromJson scales both
 * durations by 1000 into ints.
 */
package app.driver;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefreshModel extends ContainerViewModel {
    private String style;
    private String pullingText;
    private String willRefreshText;
    private String refreshingText;
    private List<String> pullingImages;
    private List<String> willRefreshImages;
    private List<String> refreshingImages;
    private int willRefreshAnimationDuration;
    private int refreshingAnimationDuration;
    private PanelInfo arrowImage;
    private PanelInfo circleImage;

    public String getStyle() {
        return style;
    }

    public String getPullingText() {
        // optString stores an empty string for a missing key, so an absent pullingText also yields
        // this default.
        if (TextUtils.isEmpty(pullingText)) {
            return "pull down to refresh";
        } else {
            return pullingText;
        }
    }

    public String getWillRefreshText() {
        if (TextUtils.isEmpty(willRefreshText)) {
            return "release to refresh";
        } else {
            return willRefreshText;
        }
    }

    public String getRefreshingText() {
        if (TextUtils.isEmpty(refreshingText)) {
            return "refreshing...";
        } else {
            return refreshingText;
        }
    }

    public List<String> getPullingImages() {
        return pullingImages;
    }

    public List<String> getWillRefreshImages() {
        return willRefreshImages;
    }

    public List<String> getRefreshingImages() {
        return refreshingImages;
    }

    public int getWillRefreshAnimationDuration() {
        return willRefreshAnimationDuration;
    }

    public int getRefreshingAnimationDuration() {
        return refreshingAnimationDuration;
    }

    public PanelInfo getArrowImage() {
        return arrowImage;
    }

    public PanelInfo getCircleImage() {
        return circleImage;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        style = json.optString("style");
        pullingText = json.optString("pullingText");// 下拉刷新

        willRefreshText = json.optString("willRefreshText");// 释放刷新
        refreshingText = json.optString("refreshingText");// 正在刷新

        JSONArray pullingImagesArray = json.optJSONArray("pullingImages");
        // Each entry is read with getString; an entry it rejects is reported and skipped, so the
        // list can be shorter than the array.
        if (pullingImagesArray != null) {
            pullingImages = new ArrayList<>();
            for (int i = 0; i < pullingImagesArray.length(); i++) {
                try {
                    pullingImages.add(pullingImagesArray.getString(i));
                } catch (Exception e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
            }
        }

        JSONArray willRefreshImagesArray = json.optJSONArray("willRefreshImages");
        if (willRefreshImagesArray != null) {
            willRefreshImages = new ArrayList<>();
            for (int i = 0; i < willRefreshImagesArray.length(); i++) {
                try {
                    willRefreshImages.add(willRefreshImagesArray.getString(i));
                } catch (Exception e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
            }
        }

        JSONArray refreshingImagesArray = json.optJSONArray("refreshingImages");
        if (refreshingImagesArray != null) {
            refreshingImages = new ArrayList<>();
            for (int i = 0; i < refreshingImagesArray.length(); i++) {
                try {
                    refreshingImages.add(refreshingImagesArray.getString(i));
                } catch (Exception e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
            }
        } else {
            // 没有正在刷新图片时，使用willRefreshImages
            refreshingImages = willRefreshImages;
        }

        // optDouble gives NaN for a missing or non-numeric value, and casting NaN to int yields 0.
        // A value of 1.5 becomes 1500, and any fraction left after scaling is truncated.
        willRefreshAnimationDuration = (int) (json.optDouble("willRefreshAnimationDuration") * 1000);
        refreshingAnimationDuration = (int) (json.optDouble("refreshingAnimationDuration") * 1000);

        JSONObject arrowImageJsonObj = json.optJSONObject("arrowImage");
        if (arrowImageJsonObj != null) {

            // An existing record is reused, so a repeated fromJson overwrites its fields. The
            // mapping is name to title, path to jsName and base64 to jsVersion, with missing keys
            // stored as empty strings.
            if (arrowImage == null) {
                arrowImage = new PanelInfo();
            }

            arrowImage.setTitle(arrowImageJsonObj.optString("name"));
            arrowImage.setJsName(arrowImageJsonObj.optString("path"));
            arrowImage.setJsVersion(arrowImageJsonObj.optString("base64"));
        }

        JSONObject circleImageJsonObj = json.optJSONObject("circleImage");
        if (circleImageJsonObj != null) {

            // Same reuse and key mapping as the arrow image.
            if (circleImage == null) {
                circleImage = new PanelInfo();
            }

            circleImage.setTitle(circleImageJsonObj.optString("name"));
            circleImage.setJsName(circleImageJsonObj.optString("path"));
            circleImage.setJsVersion(circleImageJsonObj.optString("base64"));
        }
    }
}
