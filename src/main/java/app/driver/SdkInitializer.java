/*
 * Contract for one SDK setup step, given the context, the start timestamp and the init options.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.delivery_mapsdk.common.DeliveryMapInitOption;

public interface SdkInitializer {
    void initialize(Context context, long startTime, DeliveryMapInitOption option);
}
