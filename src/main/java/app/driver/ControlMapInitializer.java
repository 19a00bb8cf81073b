/*
 * Registers the control delegate from the init option with ControlManager, then reports the init
 * cost the same way as the base map step: the milliseconds since startTime, tagged with the app
 * source, sent only when a base delegate exists.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.delivery_mapsdk.common.DeliveryMapInitOption;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;

import java.util.HashMap;
import java.util.Map;

public class ControlMapInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, long startTime, DeliveryMapInitOption option) {
        // The option must not be null; a null option throws here before any cost is reported.
        ControlManager.getInstance().setDelegate(option.getControlDelegate());
        reportInitCost(startTime);
    }

    private void reportInitCost(long start){
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if (baseDelegate != null) {
            int source = baseDelegate.getAppSource();
            Map<String, Object> sensor = new HashMap<>(4);
            sensor.put("costMs", System.currentTimeMillis() - start);
            AnalyticsManager.getInstance().sendSensorsData(
                    "base_map",
                    String.valueOf(source),
                    "init_sdk", sensor);
        }
    }
}
