package app.driver

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Click auto-track hook that list adapters call from their click listeners: reports the tapped
 * view to the analytics SDK as an "$AppClick" event, with the view's type.
 */
fun View.trackView() {
    val properties = JSONObject().put("\$element_type", javaClass.simpleName)
    SensorsDataAPI.sharedInstance().track("\$AppClick", properties)
}
