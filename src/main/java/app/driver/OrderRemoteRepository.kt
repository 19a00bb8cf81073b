package app.driver

import com.garterio.global.driver.data.order.OrderHallListRepoArgs
import com.garterio.global.driver.data.order.OrderRecordListRepoArgs
import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The order remote source: each [OrderRepository] call goes to one endpoint of [DriverOrderApi] on
 * the io dispatcher, and its raw reply goes through the order mappers. The endpoints that take one
 * "args" value get the request as one JSON object; its keys are the order API's own names where the
 * API shows them (order_uuid, order_subset, latlng with lat/lon, node, scene, request_flag, the
 * proof and paging keys) and the request's field names otherwise.
 *
 * Which endpoint serves which call follows the callers: acceptOrder is the call to the user
 * (OrderEditInteractor re-reads the before-loading "not called user" state after it),
 * dismissOrder the follow-up request with a scene (StickerQuitCoordinator sends
 * "DS_QUIT_SCHEDULE_STICKER"), rejectOrder the bill-received confirmation
 * (OrderCompletionHandler.onBillReceived); startOrder, finishOrder and confirmOrder are the order's
 * departure, arrival and delivery (go_to_loading_place, start_loading, complete_unloading: the
 * delivery's caller logs its errors "while complete_unloading"), submitOrderAction starts unloading
 * (its reply is the load info), updateOrderRoute submits the loaded goods' photos, submitOrderStop
 * the normal pickup, saveLocation the driver-kit checking record and updateOrderTimestamp the cash
 * received with the confirmed price.
 */
class OrderRemoteRepository @Inject constructor(
    private val api: DriverOrderApi,
    private val dispatchers: CoroutineContextProvider,
    private val jsonHelper: JsonHelper,
) : OrderRepository {

    private suspend fun <T> io(block: suspend () -> T): T = withContext(dispatchers.io()) { block() }

    private fun args(vararg pairs: Pair<String, Any?>): String = jsonHelper.toJson(mapOf(*pairs))

    private fun point(latitude: Double, longitude: Double) = mapOf(LAT to latitude, LON to longitude)

    private fun LatLngPoint.toArg() = point(latitude, longitude)

    private fun LatLng.toArg() = point(latitude, longitude)

    private fun OrderStopSummary.toArgs() = args(
        ORDER_UUID to orderId,
        ORDER_SUBSET to subset.value,
        LAT_LNG to location.toArg(),
        NODE to position,
    )

    override suspend fun acceptOrder(str: String) {
        io { api.callUser(args(ORDER_UUID to str)) }
    }

    override suspend fun dismissOrder(str: String) {
        io { api.requestFollowUp(str) }
    }

    override suspend fun rejectOrder(str: String) {
        io { api.confirmBillReceived(args(ORDER_UUID to str)) }
    }

    /** [z] is the driver's confirmation, sent as the request flag; [z2] tells a verified delivery code. */
    override suspend fun completeOrder(str: String, latLngPoint: LatLngPoint, z: Boolean, z2: Boolean): OrderCompleteDataResponse =
        io {
            val raw = api.completeOrder(
                args(ORDER_UUID to str, LAT_LNG to latLngPoint.toArg(), "is_dc_verified" to if (z2) 1 else 0),
                if (z) 1 else 0,
            )
            OrderCompleteResponseMapper.toOrderComplete(raw.data)
        }

    override suspend fun submitOrderAction(orderSummary2: OrderStopSummary): CheckStatusResponse =
        io { LoadInfoMapper.toLoadInfo(api.startUnloading(orderSummary2.toArgs()).data) }

    override suspend fun loadCurrentOrders(): DriverKitDetailDataResponse =
        io { DriverKitDetailMapper.toDetail(api.getCheckingDetails().data) }

    override suspend fun fetchOrderInfo(str: String, i: Int): OrderInfoDataResponse =
        io { api.getOrderDetail(args(ORDER_UUID to str, ORDER_SUBSET to i)).data.orderInfo.mapOrderInfo() }

    override suspend fun fetchOrderHallList(orderHallListRepoArgs: OrderHallListRepoArgs): OrderHallListData = io {
        val request = args(
            "trigger_type" to orderHallListRepoArgs.triggerType.name.lowercase(),
            LAT_LNG to orderHallListRepoArgs.location.toArg(),
            "notified_normal_order_id" to orderHallListRepoArgs.notifiedNormalOrderId,
            "is_auto_accept" to if (orderHallListRepoArgs.isAutoAccept) 1 else 0,
        )
        api.requestOrderList(request).data.mapOrderHallList()
    }

    override suspend fun fetchSignQuit(str: String, i: Int): SignQuitDataResponse =
        io { toSignQuit(api.signQuit(str, i)) }

    override suspend fun fetchPostPaidOrders(str: String?): OrderPostPaidDataResponse =
        io { toOrderPostPaid(api.postOrderPostpaid(args(ORDER_UUID to str)).data) }

    override suspend fun fetchOrderPhoneNumber(str: String, i: Int, str2: String): OrderPhoneNumberData =
        io { toOrderPhoneNumber(api.getPhoneNumber(args(ORDER_UUID to str, ORDER_SUBSET to i, "type" to str2)).data) }

    override suspend fun fetchOrderDeposit(str: String): DriverKitCheckTriggerDataResponse =
        io { CheckTriggerMapper.toCheckTrigger(api.checkDriverKit(args(ORDER_UUID to str)).data) }

    override suspend fun fetchPickUpStatus(str: String, i: Int, j: Long): OrderPickUpStatusData =
        io { toOrderPickUpStatus(api.getSignPickupStatus(args(ORDER_UUID to str, "status" to i, "end_time" to j)).data) }

    override suspend fun fetchOrderRecordList(orderRecordListRepoArgs: OrderRecordListRepoArgs): OrderRecordListDataResponse = io {
        val request = args(
            "filter" to orderRecordListRepoArgs.filter.name.lowercase(),
            PAGE_NO to orderRecordListRepoArgs.page,
            PAGE_SIZE to orderRecordListRepoArgs.pageSize,
        )
        toOrderRecordList(api.getOrderRecordList(request).data)
    }

    /** Sent as form fields, one a value (the point as lat and lon); the fields are the PK pickup's. */
    override suspend fun fetchPkSignPickUp(orderInfoData: OrderInfoData): OrderPkSignPickUpData = io {
        val fields = mapOf<String, Any>(
            ORDER_UUID to orderInfoData.orderNo,
            LAT to orderInfoData.location.latitude,
            LON to orderInfoData.location.longitude,
            "distance" to orderInfoData.orderType,
            "time" to orderInfoData.createdAt,
            "order_hall_type" to orderInfoData.status,
            ORDER_SUBSET to orderInfoData.priority,
            "lat_lon_update_time" to orderInfoData.deadline,
            "is_incidentally" to orderInfoData.driverCount,
            "s_pick_count" to orderInfoData.remark,
            "order_vehicle_id" to orderInfoData.updatedAt,
        )
        toOrderPKSignPickUp(api.signPickup(fields).data)
    }

    override suspend fun fetchOrderHallDetail(orderHallSummary: OrderHallSummary): OrderHallDetail = io {
        val request = args(
            ORDER_UUID to orderHallSummary.orderNo,
            ORDER_SUBSET to orderHallSummary.sequence,
            LAT_LNG to orderHallSummary.location.toArg(),
        )
        api.getOrderHallDetail(request).data.mapOrderHallDetail()
    }

    override suspend fun startOrder(orderSummary2: OrderStopSummary) {
        io { api.goToLoadingPlace(orderSummary2.toArgs()) }
    }

    override suspend fun submitProofOfDelivery(orderInfo2: ProofOfDeliveryData) {
        io {
            val request = args(
                NODE to orderInfo2.node,
                "signed_by" to orderInfo2.signedBy,
                "image_urls" to orderInfo2.imageUrls,
                ORDER_UUID to orderInfo2.orderUuid,
                "status" to orderInfo2.proofOfDeliveryStatus,
                LAT_LNG to orderInfo2.latLng.toArg(),
                "remarks" to orderInfo2.remarks,
                "reason_key" to orderInfo2.failedReasonKey,
                "reason_remarks" to orderInfo2.failedReasonRemarks,
            )
            api.submitProofOfDelivery(request)
        }
    }

    override suspend fun submitBill(orderBill: OrderBill) {
        io {
            val items = orderBill.items.map {
                mapOf(
                    "name" to it.name,
                    "bill_type" to it.billType,
                    "price_fen" to it.priceFen,
                    "img_url" to it.imgUrl,
                    "is_commission" to it.isCommission,
                    "is_taxable" to it.isTaxable,
                )
            }
            api.sendBill(args(ORDER_UUID to orderBill.title, "remark" to orderBill.subtitle, "bill_price_infos" to items))
        }
    }

    /** The driver-kit checking record: id, response status label, photo, submission method and bounds. */
    override suspend fun saveLocation(onboardingTextData: OnboardingTextData) {
        io {
            val request = args(
                "checking_record_id" to onboardingTextData.code,
                "response_status" to onboardingTextData.title,
                "photo" to onboardingTextData.subtitle,
                "submission_method" to onboardingTextData.message,
                "bounds" to onboardingTextData.footer,
            )
            api.updateCheckingRecord(request)
        }
    }

    override suspend fun finishOrder(orderSummary2: OrderStopSummary) {
        io { api.startLoading(orderSummary2.toArgs()) }
    }

    override suspend fun updateOrderRoute(str: String, i: Int, latLngPoint: LatLngPoint, list: List<String>) {
        io {
            api.markLoaded(args(ORDER_UUID to str, ORDER_SUBSET to i, LAT_LNG to latLngPoint.toArg(), "image_urls" to list))
        }
    }

    override suspend fun submitOrderStop(orderStopData: OrderStopData) {
        io {
            val request = args(
                ORDER_UUID to orderStopData.name,
                LAT_LNG to orderStopData.location.toArg(),
                "order_hall_type" to orderStopData.sequence,
                "is_incidentally" to orderStopData.stopType,
                "s_pick_count" to orderStopData.address,
                "order_vehicle_id" to orderStopData.time,
            )
            api.pickUp(request)
        }
    }

    override suspend fun confirmOrder(orderSummary2: OrderStopSummary) {
        io { api.completeUnloading(orderSummary2.toArgs()) }
    }

    override suspend fun updateOrderTimestamp(str: String, j: Long, i: Int) {
        io { api.receiveCash(args(ORDER_UUID to str, "confirm_price_fen" to j, ORDER_SUBSET to i)) }
    }

    private companion object {
        const val ORDER_UUID = "order_uuid"
        const val ORDER_SUBSET = "order_subset"
        const val LAT_LNG = "latlng"
        const val LAT = "lat"
        const val LON = "lon"
        const val NODE = "node"
        const val PAGE_NO = "page_no"
        const val PAGE_SIZE = "page_size"
    }
}
