/*
 * Parses a list description from JSON. It covers sections of item models, section headers, the
 * initial position, scroll offsets and flags, and nested header, footer, refresh and loading
 * models built through PldModelFactory. fromJson reads each field with opt calls, so a missing key
 * leaves false, 0 or an empty string, or null for arrays and nested objects. Items form a list of
 * lists, one inner list per JSON section, parsed by the same helper as the headers.
 */
package app.driver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListModel extends PldBaseModel {
    private boolean stickySectionHeader;
    private boolean needStopScroll;
    private List<CarouselPageItem> sectionHeaders;
    private List<List<CarouselPageItem>> items;
    private int initSection;
    private int initItem;
    private boolean animationToIndexPath;
    private String scrollBounce;
    private int toOffsetX;
    private int toOffsetY;
    /**
     * The true initializer lasts only until fromJson, which stores false when animationToOffset is
     * absent.
     */
    private boolean animationToOffset = true;
    private boolean showScrollIndicator;
    private HeaderModel listHeaderView;
    private ContainerViewModel listFooterView;
    private boolean refreshing;
    private RefreshModel refreshView;
    private RefreshHeaderComponent loadingView;

    public List<CarouselPageItem> getSectionHeaders() {
        return sectionHeaders;
    }

    public List<List<CarouselPageItem>> getItems() {
        return items;
    }

    public boolean isShowScrollIndicator() {
        return showScrollIndicator;
    }

    public HeaderModel getListHeaderView() {
        return listHeaderView;
    }

    public ContainerViewModel getListFooterView() {
        return listFooterView;
    }

    public RefreshModel getRefreshView() {
        return refreshView;
    }

    public RefreshHeaderComponent getLoadingView() {
        return loadingView;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        needStopScroll = json.optBoolean("needStopScroll");// 预渲染header和section，控制是否可以滚动

        JSONArray sectionHeadersJsonArray = json.optJSONArray("sectionHeaders");
        // An empty array is treated like a missing one and leaves sectionHeaders null rather than
        // an empty list.
        if (sectionHeadersJsonArray != null && sectionHeadersJsonArray.length() > 0) {
            sectionHeaders = parseSectionHeaders(sectionHeadersJsonArray);
        }

        JSONArray itemJsonArray = json.optJSONArray("items");
        if (itemJsonArray != null && itemJsonArray.length() > 0) {
            items = parseItems(itemJsonArray);
        }

        // Missing or non-numeric values store 0.
        initSection = json.optInt("initSection");// 初始化帮定列表的第section行
        initItem = json.optInt("initItem");// 初始化帮定列表的第item列

        animationToIndexPath = json.optBoolean("animationToIndexPath");// 滚动到指定初始化帮定列表时的过渡动画
        scrollBounce = json.optString("scrollBounce");// 是否回弹列表
        toOffsetX = json.optInt("toOffsetX");// 滚动列表的x偏移量,对应web的scrollLeft
        toOffsetY = json.optInt("toOffsetY");// 滚动列表的y偏移量,对应web的scrollTop
        animationToOffset = json.optBoolean("animationToOffset");// 设置列表的偏移时是否有过渡动画
        showScrollIndicator = json.optBoolean("showScrollIndicator");// 是否显示滚动条
        stickySectionHeader = json.optBoolean("stickySectionHeader");// 是否悬停sectionheader,default=NO

        JSONObject listHeaderViewJsonObj = json.optJSONObject("listHeaderView");
        if (listHeaderViewJsonObj != null) {
            try {
                // The type is set to -101 in the nested object itself, so the caller's json
                // changes too, before the factory builds it and the result is cast to HeaderModel.
                // If the put fails, the header stays null.
                listHeaderViewJsonObj.put("type", -101);
                listHeaderView = (HeaderModel) PldModelFactory.createFromJson(listHeaderViewJsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject listFooterViewJsonObj = json.optJSONObject("listFooterView");
        if (listFooterViewJsonObj != null) {
            // The footer keeps whatever type its JSON gives, and the factory result is cast to
            // ContainerViewModel.
            listFooterView = (ContainerViewModel) PldModelFactory.createFromJson(listFooterViewJsonObj);
        }

        JSONObject refreshViewJsonObj = json.optJSONObject("refreshView");
        if (refreshViewJsonObj != null) {
            refreshView = (RefreshModel) PldModelFactory.createFromJson(refreshViewJsonObj);
        }

        JSONObject refreshHeaderComponentJsonObj = json.optJSONObject("loadingView");
        if (refreshHeaderComponentJsonObj != null) {
            try {
                // The type is forced to 18 before building; a failed put is reported, and the
                // object is still built with its original type.
                refreshHeaderComponentJsonObj.put("type", 18);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
            }
            loadingView = (RefreshHeaderComponent) PldModelFactory.createFromJson(refreshHeaderComponentJsonObj);
        }

        refreshing = json.optBoolean("refreshing");
    }

    /**
     * Each element must itself be an array. A section that is not an array or is empty yields null
     * and is dropped, so sections [[a], [], [b]] give a result of two lists.
     */
    private List<List<CarouselPageItem>> parseItems(JSONArray jsonArray) {
        List<List<CarouselPageItem>> result = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray items = jsonArray.optJSONArray(i);
                List<CarouselPageItem> items1 = parseSectionHeaders(items);
                if (items1 != null) {
                    result.add(items1);
                }
            }
        }
        return result;
    }

    /**
     * Used both for section headers and for each section's items. It builds one model per JSON
     * object in order, skipping entries that are not objects and null factory results. A non-empty
     * array whose entries are all skipped gives an empty list, not null.
     */
    private List<CarouselPageItem> parseSectionHeaders(JSONArray jsonArray) {
        List<CarouselPageItem> result = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    CarouselPageItem viewModel = (CarouselPageItem) PldModelFactory.createFromJson(item);
                    if (viewModel != null) {
                        result.add(viewModel);
                    }
                }
            }
        }
        return result;
    }
}
