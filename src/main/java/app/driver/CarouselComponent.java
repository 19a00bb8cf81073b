/*
 * Holds the configuration of a paged carousel, parsed from a JSON object: auto-play timing, scroll
 * direction, looping, the page-indicator dots with their colours and placement, and the list of
 * child pages. fromJson first lets the parent parse its shared keys. It then reads each carousel
 * key and builds the child pages through PldModelFactory. The getters for dot size, spacing and
 * colours fill in defaults lazily and write them back into the fields, so a field can hold a
 * different value before and after its first getter call.
 */
package app.driver;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarouselComponent extends ContainerViewModel {
    private boolean autoPlay;
    private long autoPlayTimeInterval;
    private int direction = 0;
    private boolean circularScrollEnable;
    private boolean showPageControl;
    private String dotColorNormal;
    private String dotColorSelected;
    private List<CarouselPageItem> pageViews;
    private int pageIndex;
    private double pageControlX;
    private double pageControlY;
    private double pageControlWidth;
    private double pageControlHeight;
    private double dotsSize;//默认dotsSize为10.0
    private double dotsSpacing;//默认dotsSpacing为4.0
    private int pageControlStyle;
    private boolean bounces;

    /**
     * Any value at or below zero is replaced by 10.0 and stored, including the 0 that fromJson
     * stores when the key is absent; a parsed -2 therefore returns 10.0.
     */
    public double getDotsSize() {
        if (dotsSize <= 0) {
            dotsSize = 10.0;
        }
        return dotsSize;
    }

    public double getDotsSpacing() {
        if (dotsSpacing <= 0) {
            dotsSpacing = 4.0;
        }
        return dotsSpacing;
    }

    public boolean isCircularScrollEnable() {
        return circularScrollEnable;
    }

    public boolean isShowPageControl() {
        return showPageControl;
    }

    /**
     * A null or empty colour is stored and returned as the empty string, so this getter never
     * returns null; getDotColorSelected follows the same rule.
     */
    public String getDotColorNormal() {
        if (TextUtils.isEmpty(dotColorNormal)) {
            dotColorNormal = "";
        }
        return dotColorNormal;
    }

    public String getDotColorSelected() {
        if (TextUtils.isEmpty(dotColorSelected)) {
            dotColorSelected = "";
        }
        return dotColorSelected;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public double getPageControlY() {
        return pageControlY;
    }

    public double getPageControlX() {
        return pageControlX;
    }

    public List<CarouselPageItem> getPageViews() {
        return pageViews;
    }

    @Override
    public void fromJson(final JSONObject json) {
        super.fromJson(json);
        autoPlay = json.optBoolean("autoPlay");
        autoPlayTimeInterval = json.optLong("autoPlayTimeInterval");
        direction = json.optInt("direction");
        circularScrollEnable = json.optBoolean("circularScrollEnable");
        showPageControl = json.optBoolean("showPageControl");
        dotColorNormal = json.optString("dotColorNormal");
        dotColorSelected = json.optString("dotColorSelected");
        JSONArray jsonArray = json.optJSONArray("pageViews");
        // Each parse replaces the list with a fresh one, which drops pages from an earlier parse;
        // a missing or empty array leaves an empty list rather than null.
        pageViews = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Entries that are not objects or have no type key are skipped. A null factory
                // result is also skipped. Any exception, including a ClassCastException when the
                // factory builds something other than a CarouselPageItem, is reported and the loop
                // moves on to the next entry.
                if (jsonObject != null && jsonObject.has("type")) {
                    try {
                        CarouselPageItem model = (CarouselPageItem) PldModelFactory.createFromJson(jsonObject);
                        if (null != model) {
                            pageViews.add(model);
                        }
                    } catch (Exception e) {
                        ErrorReporter.INSTANCE.reportThrowable(e);
                    }
                }
            }
        }
        pageIndex = json.optInt("pageIndex");
        // optDouble without a fallback gives NaN for a missing key, unlike dotsSize and
        // dotsSpacing below, which fall back to 0 and then to their getter defaults.
        pageControlX = json.optDouble("pageControlX");
        pageControlY = json.optDouble("pageControlY");
        pageControlWidth = json.optDouble("pageControlWidth");
        pageControlHeight = json.optDouble("pageControlHeight");
        dotsSize = json.optDouble("dotsSize", 0);
        dotsSpacing = json.optDouble("dotsSpacing", 0);
        pageControlStyle = json.optInt("pageControlStyle");
        bounces = json.optBoolean("bounces");
    }
}
