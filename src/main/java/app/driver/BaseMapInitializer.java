/*
 * Reports how long SDK initialization took and does nothing else: it reads the app source from the
 * shared base delegate and sends the milliseconds elapsed since startTime as an init_sdk analytics
 * event. When no delegate is registered, nothing is sent.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.delivery_mapsdk.common.DeliveryMapInitOption;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.util.HashMap;
import java.util.Map;

public class BaseMapInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, long startTime, DeliveryMapInitOption option) {
        reportInitCost(startTime);
    }

    private void reportInitCost(long start){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (baseDelegate != null) {
            int source = baseDelegate.getAppSource();
            Map<String, Object> sensor = new HashMap<>(4);
            // The elapsed time is measured here, at report time, so it includes any work done
            // before this call, e.g. a startTime 120 ms ago gives costMs 120.
            sensor.put("costMs", System.currentTimeMillis() - start);
            AnalyticsManager.getInstance().sendSensorsData(
                    "base_map",
                    String.valueOf(source),
                    "init_sdk", sensor);
        }
    }
}
