/*
 * Callbacks the map layout uses to pass UI clicks, restrict-region errors and marker selections
 * upward, and to ask for the visible area's top and bottom bounds.
 */
package app.driver;

import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean;

public interface RecordMapListener {

    void onWaitExplainClick();

    void onTimeChecked();

    void onTimeUnchecked();

    void onWaitingTipsClick();

    void onRestrictRegionDataError(int errorCode);

    void onTrafficControlMarkerSelected(RestrictRegionDataResultItemBean restrictRegionDataResultItemBean);

    int getViewTop();

    int getViewBottom();
}
