package app.driver

import android.content.Context
import com.ellenia.post.delivery_mapsdk.common.DeliveryMapInitOption
import com.ellenia.post.delivery_mapsdk.common.DeliveryMapInitializer
import com.ellenia.post.map.common.IAnalyDelegate
import com.ellenia.post.map.common.IControlDelegate
import com.ellenia.post.map.common.interfaces.IBaseDelegate

/**
 * Starts the delivery map SDK with the app's delegates (the StartupSequence step "mapSdkInitializer").
 */
class MapSdkInitializer(
    private val context: Context,
    private val analyDelegate: IAnalyDelegate,
    private val baseDelegate: IBaseDelegate,
    private val controlDelegate: IControlDelegate,
) : Initializer2 {
    override fun initialize() {
        DeliveryMapInitializer.getInstance().init(
            context,
            DeliveryMapInitOption(baseDelegate)
                .analyDelegate(analyDelegate)
                .controlDelegate(controlDelegate)
        )
    }
}
