/*
 * Reads an image's source fields, content mode and tint color from JSON. It also reads optional
 * loading and error placeholders, each packed into a PanelInfo. The string fields become "" when
 * their key is missing. A placeholder stays null until its object appears in the JSON.
 */
package app.driver;

import org.json.JSONObject;

//图片
// 属性：
//contentMode: int32类型
//imageUrl: string类型
//image: string类型
public class ImageViewModel extends PldBaseModel {
    private String imageUrl;
    private String image;


    private String imageBase64;//base64 图片.
    /**
     * A missing "contentMode" key also gives 0 through optInt, so the default here and the parsed
     * default match.
     */
    private int contentMode = 0;
    private Boolean needPlaceholder;
    private Boolean failedRetry;

    //占位图模型
    private PanelInfo placeholderLoading;
    private PanelInfo placeholderError;

    private String imagePath;
    private String tintColor;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return image;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public int getContentMode() {
        return contentMode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTintColor() {
        return tintColor;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        imageUrl = json.optString("imageUrl");
        image = json.optString("image");
        imageBase64 = json.optString("imageBase64");
        contentMode = json.optInt("contentMode");
        needPlaceholder = json.optBoolean("needPlaceholder");
        failedRetry = json.optBoolean("failedRetry");
        // Each placeholder object's keys are copied into PanelInfo fields: "name" goes to the
        // title, "path" to jsName and "base64" to jsVersion.
        JSONObject placeholderLoadingObject = json.optJSONObject("placeholderLoading");
        if (placeholderLoadingObject != null) {
            // An existing PanelInfo from an earlier parse is reused and overwritten, not replaced.
            // If the key is absent, the previous placeholder is kept as it was.
            if (placeholderLoading == null) {
                placeholderLoading = new PanelInfo();
            }
            placeholderLoading.setTitle(placeholderLoadingObject.optString("name"));
            placeholderLoading.setJsName(placeholderLoadingObject.optString("path"));
            placeholderLoading.setJsVersion(placeholderLoadingObject.optString("base64"));

        }
        JSONObject placeholderErrorObject = json.optJSONObject("placeholderError");
        if (placeholderErrorObject != null) {
            if (placeholderError == null) {
                placeholderError = new PanelInfo();
            }
            placeholderError.setTitle(placeholderErrorObject.optString("name"));
            placeholderError.setJsName(placeholderErrorObject.optString("path"));
            placeholderError.setJsVersion(placeholderErrorObject.optString("base64"));

        }
        imagePath = json.optString("imagePath");
        tintColor = json.optString("tintColor");

    }

    /**
     * This can return null when no "placeholderLoading" object has ever been parsed.
     * getPlaceholderError behaves the same way.
     */
    public PanelInfo getPlaceholderLoading() {
        return placeholderLoading;
    }

    public PanelInfo getPlaceholderError() {
        return placeholderError;
    }
}
