/*
 * Puts a map view into the host container and forwards order data and lifecycle events to the map
 * business API. Construction inflates the layout at child index 0, builds the API with fixed
 * source and map-type options, registers itself as both listener and view delegate, and creates
 * the map view. The host then calls onResume and onPause, calls updateOrder whenever order data
 * changes, and calls release once at the end. After release, binding is null and getBinding
 * throws, so updateOrder must not be called again. Failed route searches reach the host through
 * RouteErrorCallback, and the map's vertical limits come from ViewBoundsProvider.
 */
package app.driver

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.map.common.model.MapType
import com.ellenia.post.map.model.BitmapDescriptor
import com.ellenia.post.map.model.BitmapDescriptorFactory
import com.ellenia.post.mb.api.MapBusinessFactory
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate
import com.ellenia.post.mb.global_order.IMapOrderBusiness
import com.ellenia.post.mb.global_order.IOrderBusinessListener
import com.ellenia.post.mb.global_order.model.OrderInfo
import com.ellenia.post.mb.global_order.model.PoiItem
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption
import com.ellenia.post.mb.global_order.option.OrderOverlayOptions
import com.ellenia.post.route.model.RouteResult
import com.garterio.driver.module_record.R
import androidx.core.content.res.ResourcesCompat

/**
 * Hosts the order map view and forwards lifecycle, order and route events to the map business API.
 */
class MapOrderController(
    private val container: ViewGroup,
    private val markerFactory: MapPinFactory,
    private val logger: DriverLogger,
) : IOrderBusinessListener, IDriverProcessViewDelegate {

    /**
     * Nullable so release can drop the view; requireNotNull in getBinding throws
     * IllegalArgumentException once this is null.
     */
    private var binding: MapSdkLayoutBinding? = null
    private val businessApi: IMapOrderBusiness
    private var listener: RecordMapLayout.RouteErrorCallback? = null
    private var viewBoundsProvider: ViewBoundsProvider? = null

    init {
        binding = MapSdkLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
        // Index 0 places the map beneath the container's other children; release removes index 0,
        // so the map must still be the first child at that time.
        container.addView(getBinding().root, 0)
        val option = MapOrderBusinessOption.Builder()
            .appSource(9)
            .mapType(MapType.MAP_TYPE_GG)
            .driverSource(1)
            .build()
        // The `as?` cast passes null when the container's context is not an Activity.
        businessApi = MapBusinessFactory.createApi(container.context as? Activity, 9, IMapOrderBusiness::class.java) as IMapOrderBusiness
        // This object is both the listener and the delegate, so route results arrive at
        // onRouteSearchFinished and the map asks getViewTop and getViewBottom for its limits.
        businessApi.init(option, this, this)
        businessApi.onCreate(getBinding().mv, null, null)
    }

    private fun getBinding() = requireNotNull(binding)

    fun setListener(callback: RecordMapLayout.RouteErrorCallback) {
        this.listener = callback
    }

    fun setViewBoundsProvider(provider: ViewBoundsProvider) {
        viewBoundsProvider = provider
    }

    fun onResume() {
        businessApi.onResume()
    }

    fun onPause() {
        businessApi.onPause()
    }

    fun release() {
        // Callbacks are cleared before the view is removed and the API is destroyed, so events
        // that arrive during teardown do not reach the host.
        viewBoundsProvider = null
        listener = null
        container.removeViewAt(0)
        binding = null
        businessApi.onDestroy()
    }

    fun updateOrder(entry: OrderEntry) {
        val binding = getBinding()
        binding.rlWaiting.visibility = View.GONE
        // The start POI's cityId becomes the frame city, and the current node index becomes
        // inNode.
        val date = buildOrderInfo(
            entry.order,
            entry.meta.path.startPointPOI.cityId,
            entry.meta.path,
            entry.meta.node.index
        )
        val options = buildOverlayOptions(entry.meta.path.poiList)
        // Starts from the API's current option, so the source and map type set at construction are
        // kept and only the order info and overlays are replaced.
        val builder = MapOrderBusinessOption.Builder(businessApi.getBusinessOption())
        builder.orderInfo(date).orderOverlayOptions(options)
        businessApi.updateBusinessOption(builder.build())
        // The order status is sent together with the POI of the order's current node.
        businessApi.setOrderStatus(entry.order.status, entry.meta.node.poi.toPoiItem())
    }

    override fun onRouteSearchFinished(errCode: Int, routeResult: RouteResult?) {
        // Any non-zero errCode is logged and shown to the host; on zero, the route result is not
        // used here.
        if (errCode != 0) {
            logger.info("onRouteSearchError:$errCode")
            listener?.showRouteError(container.context.getString(R.string.map_route_checking_error_message))
        }
    }

    override fun getViewTop(): Int {
        // Top comes from the provider's getMax and bottom from its getMin; both are 0 when no
        // provider is set or after release.
        return viewBoundsProvider?.getMax() ?: 0
    }

    override fun getViewBottom(): Int {
        return viewBoundsProvider?.getMin() ?: 0
    }

    /**
     * Copies the coordinates into the map SDK's LatLng and uses the POI's name as the marker
     * title.
     */
    private fun PoiData.toPoiItem(): PoiItem {
        return PoiItem().latLng(LatLng(latLng.latitude, latLng.longitude))
            .address(address)
            .title(name)
    }

    private fun buildOrderInfo(
        data: OrderData,
        cityId: String,
        path: RouteData.Path,
        inNode: Int
    ): OrderInfo {
        return OrderInfo(data.displayId,
            path.startPointPOI.toPoiItem(),
            path.poiList.map { it.toPoiItem() })
            .orderTime(data.orderTime)
            .frameCityId(cityId)
            .setPlanType(data.planType)
            .setOrderVehicleId(data.vehicleId)
            .orderStatusBeforeLoad(data.beforeLoadingUiType)
            .orderUuid(data.uuid)
            .setImmediateOrderTimeSecond(data.scheduledOrderThreshold)
            .inNode(inNode)
            .setBizLine(data.bizLine)
    }

    private fun buildOverlayOptions(list: List<PoiData>): OrderOverlayOptions {
        val startIcon = BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_destination1)
        val carIcon = BitmapDescriptorFactory.fromResource(R.drawable.maps_vans)
        val warningIcon = BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_warning)
        val midIcons = arrayListOf<BitmapDescriptor>()
        // Numbered pins start at 2, one per POI in the list; three POIs get pins numbered 2, 3 and
        // 4, and the start point uses its own icon.
        for (index in list.indices) {
            midIcons.add(markerFactory.createPinBitmap(container.context, index + 2))
        }
        return OrderOverlayOptions(startIcon, midIcons)
            .carImage(carIcon)
            .trafficControlMarker(warningIcon)
            .lineColor(ResourcesCompat.getColor(
                container.context.resources,
                R.color.global_primary_500, container.context.theme))
            .lineWidth(dpToPx(4, container.context))
    }

    /**
     * These four callbacks are left empty, so driver location, remaining time and distance,
     * traffic-control marker clicks and restrict-region errors are ignored.
     */
    override fun onDriverLocationUpdated(errorCODE: Int, isOnService: Boolean, inNode: Int) {

    }

    override fun onTimeAndDistanceUpdated(leastTime: String?, leastDistance: String?) {

    }

    override fun onTrafficControlMarkerClick(restrictRegionDataResultItemBean: RestrictRegionDataResultItemBean?) {

    }

    override fun getRestrictRegionDataError(errCode: Int) {

    }
}
