/*
 * Holds the layout and styling attributes of one view element, filled from a JSON object by
 * fromJson and read back through getters. Geometry, border, corner and shadow sizes are stored as
 * read from JSON and passed through DisplayUtils.dp2px on every read. Colors, flags, ids and
 * gradient values are returned exactly as stored. Subclasses override fromJson and call it first
 * before reading their own keys, so a model is only fully populated after fromJson has run.
 */
package app.driver;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class PldBaseModel implements ViewModelMarker {
    /**
     * Evaluated per instance against the runtime class, so a subclass instance carries the
     * subclass's simple name rather than this class's.
     */
    protected final String simpleName = getClass().getSimpleName();
    private double originX;
    private double originY;
    private double width;
    private double height;
    private int type;
    private boolean hidden;
    /**
     * Starts at 1.0, and fromJson also falls back to 1.0 when the key is absent, so an element
     * that does not describe alpha is fully opaque.
     */
    private double alpha = 1.0;
    private String hostId;
    private String borderColor;
    private double borderWidth;
    private double cornerRadius;
    private String backgroundColor;
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;
    private String viewId;
    /**
     * Starts as an empty set so getActions has something to return before fromJson runs; fromJson
     * replaces it only when the JSON holds an actions array.
     */
    private Set<String> actions = new HashSet<>(0);
    private double shadowOpacity;
    private String shadowColor;
    private double shadowRadius;
    private double shadowOffsetX;
    private double shadowOffsetY;

    private String startColor;
    private String endColor;
    private int orientation;
    private String key;

    private Map<String, Object> pldValue;

    public int getType() {
        return type;
    }

    public String getViewId() {
        return viewId;
    }

    public String getHostId() {
        return hostId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public double getAlpha() {
        return alpha;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public double getBorderWidth() {
        // The stored double is narrowed to float before conversion, so very large or finely
        // fractional values lose precision; a missing borderWidth key leaves -1.0 here, and that
        // value is converted as is.
        return DisplayUtils.dp2px((float) borderWidth);
    }

    public float getCornerRadius() {
        return DisplayUtils.dp2px((float) cornerRadius);
    }

    public boolean isCornerTopLeft() {
        return cornerTopLeft;
    }

    public boolean isCornerTopRight() {
        return cornerTopRight;
    }

    public boolean isCornerBottomLeft() {
        return cornerBottomLeft;
    }

    public boolean isCornerBottomRight() {
        return cornerBottomRight;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public double getOriginX() {
        // Each size getter converts on every call rather than caching, so the raw JSON values stay
        // untouched and are what toString prints.
        return DisplayUtils.dp2px((float) originX);
    }

    public double getOriginY() {
        return DisplayUtils.dp2px((float) originY);
    }

    public double getWidth() {
        return DisplayUtils.dp2px((float) width);
    }

    public double getHeight() {
        return DisplayUtils.dp2px((float) height);
    }

    public Set<String> getActions() {
        // Recreates an empty set if the field has become null, so callers never receive null; the
        // returned set is the live field, so additions by a caller change this model.
        if (actions == null) actions = new HashSet<>();
        return actions;
    }

    public double getShadowOpacity() {
        return shadowOpacity;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public double getShadowRadius() {
        return DisplayUtils.dp2px((float) shadowRadius);
    }

    public float getShadowOffsetX() {
        return DisplayUtils.dp2px((float) shadowOffsetX);
    }

    public float getShadowOffsetY() {
        return DisplayUtils.dp2px((float) shadowOffsetY);
    }

    public int getOrientation() {
        return orientation;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    @Override
    public String toString() {
        return "PLDBaseModel{" +
                "pldValue=" + pldValue +
                ", viewId='" + viewId + '\'' +
                ", hostId='" + hostId + '\'' +
                ", hidden=" + hidden +
                ", alpha=" + alpha +
                ", borderColor='" + borderColor + '\'' +
                ", borderWidth=" + borderWidth +
                ", cornerRadius=" + cornerRadius +
                ", cornerTopLeft=" + cornerTopLeft +
                ", cornerTopRight=" + cornerTopRight +
                ", cornerBottomLeft=" + cornerBottomLeft +
                ", cornerBottomRight=" + cornerBottomRight +
                ", type=" + type +
                ", backgroundColor='" + backgroundColor + "" + originX + "" + originY +
                ", width=" + width +
                ", height=" + height +
                ", actions=" + actions +
                ", shadowOpacity=" + shadowOpacity +
                ", shadowColor='" + shadowColor + '\'' +
                ", shadowRadius=" + shadowRadius +
                ", shadowOffsetX=" + shadowOffsetX +
                ", shadowOffsetY=" + shadowOffsetY +
                ", orientation=" + orientation +
                ", startColor='" + startColor + '\'' +
                ", endColor='" + endColor + '\'' +
                '}';
    }


    public void fromJson(JSONObject jsonObject) {
        // Every key is read with an opt call, so a missing or mistyped key yields the given
        // default instead of throwing; type falls back to -1 when absent.
        this.type = jsonObject.optInt("type" , -1);
        // Single-argument optString yields an empty string rather than null for a missing key, so
        // these string fields are empty, not null, after parsing.
        this.viewId = jsonObject.optString("viewId");
        this.hostId = jsonObject.optString("hostId");
        this.originX = jsonObject.optDouble("", 0d);
        this.originY = jsonObject.optDouble("",  0d);
        this.width =  jsonObject.optDouble("width",   0d);
        this.height = jsonObject.optDouble("height",  0d);
        this.hidden = jsonObject.optBoolean("hidden" , false);
        this.alpha = jsonObject.optDouble("alpha" ,  1d);
        this.backgroundColor = jsonObject.optString("backgroundColor");
        // An absent borderWidth becomes -1.0, unlike the other size fields, which fall back to 0.
        this.borderWidth = jsonObject.optDouble("borderWidth" , -1.0);
        this.borderColor = jsonObject.optString("borderColor" , "");
        this.cornerRadius = jsonObject.optDouble("cornerRadius" , 0.0);
        // Each corner flag is read from its own key and defaults to false when missing.
        this.cornerTopLeft = jsonObject.optBoolean("cornerRadiusLT"  , false);
        this.cornerTopRight = jsonObject.optBoolean("cornerRadiusRT"  , false);
        this.cornerBottomLeft = jsonObject.optBoolean("cornerRadiusLB"  , false);
        this.cornerBottomRight = jsonObject.optBoolean("cornerRadiusRB"  , false);
        JSONArray actionArray = jsonObject.optJSONArray("actions");
        // Without an array the previous set is kept; with one, a fresh set replaces it even if
        // every entry is skipped.
        if (actionArray != null) {
            this.actions = new HashSet<>();
            for (int i = 0; i < actionArray.length(); i++) {
                String action = actionArray.optString(i);
                // Empty strings are skipped and the set collapses duplicates, so ["tap", "",
                // "tap"] yields just {"tap"}.
                if (!TextUtils.isEmpty(action)) actions.add(action);
            }
        }

        // Shadow values use sd-prefixed keys and default to 0.0, so an element without shadow keys
        // gets zero opacity, radius and offsets.
        this.shadowOpacity = jsonObject.optDouble("sdOpacity" , 0.0);
        this.shadowColor = jsonObject.optString("sdColor");
        this.shadowRadius = jsonObject.optDouble("sdRadius", 0.0);
        this.shadowOffsetX = jsonObject.optDouble("sdOffsetX", 0.0);
        this.shadowOffsetY = jsonObject.optDouble("sdOffsetY", 0.0);
        this.startColor = jsonObject.optString("startColor");
        this.endColor = jsonObject.optString("endColor");
        this.orientation = jsonObject.optInt("orientation" , 0);
        this.key = jsonObject.optString("key" ,"");
    }
}
