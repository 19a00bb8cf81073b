/*
 * Adapts remote order calls and several local stores into the `OrderApiService` contract,
 * converting arguments with mappers before each call and converting responses on the way back.
 * Most methods follow one shape: map the input, call `remoteDataSource` or a local store, map the
 * response, and return it as a `Result` or `ApiResult` whose failure carries the caught throwable.
 * The two hall methods also expose an RxJava `Single` by wrapping a suspend function. The only
 * shared mutable state is `cachedOrderInfo`: `fetchOrderInfoCached` fills it, and the next
 * `fetchOrderInfo` consumes it. Phone numbers and follow-up times use local stores first or
 * exclusively.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderHallListArgs
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.order.OrderRecordListArgs
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * As a singleton, one instance and therefore one `cachedOrderInfo` slot and one mutex are shared
 * by every injected caller.
 */
@Singleton
class OrderRepositoryImpl @Inject constructor(
    private val remoteDataSource: OrderRepository,
    private val networkSyncSource: LocalOrderPhoneNumberRepository,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val localOrderStore: DriverFollowUpSource,
    private val logger: DriverLogger,
    private val orderIdStore: DeliveryCodeRepository
) : OrderApiService {

    // 由 fetchOrderInfoCached 写入，fetchOrderInfo 读取一次后清空
    private var cachedOrderInfo: OrderInfoDataResponse? = null
    /**
     * Only `fetchOrderInfoCached` locks this mutex, so concurrent cache-filling calls run one
     * after another; the read in `fetchOrderInfo` does not take it.
     */
    private val mutex by lazy { Mutex() }

    // --- Order Hall ---

    /**
     * [接单大厅 - 列表]
     */
    override fun observeOrderHall(request: OrderHallListArgs): Single<ApiResult<OrderHallListResult>> = rxSingle {
        // `rxSingle` runs the suspend call only when the Single is subscribed, and it emits
        // whatever `ApiResult` comes back, so errors reach subscribers as `ApiError` values rather
        // than as Rx errors.
        fetchOrderHallList(request)
    }

    suspend fun fetchOrderHallList(args: OrderHallListArgs): ApiResult<OrderHallListResult> {
        return try {
            // Every step, including argument conversion and response mapping, sits inside the try
            // block, so a mapper exception also ends up as `ApiError`.
            val orderHallListRepoArgs = args.toOrderHallListRepoArgs()
            val remoteRes = remoteDataSource.fetchOrderHallList(orderHallListRepoArgs)
            val result = OrderHallMapper.toHallData(remoteRes)
            ApiResult.ApiSuccess(result)
        } catch (e: Exception) {
            ApiResult.ApiError(e)
        }
    }

    /**
     * [接单大厅 - 详情]
     */
    override fun observeOrderStatus(args: LocationInfo): Single<ApiResult<OrderHallDetailResult>> = rxSingle {
        fetchOrderHallDetail(args)
    }

    /**
     * Uses the same try/catch shape as the hall list, returning the detail wrapped in `ApiSuccess`
     * or the caught exception in `ApiError`.
     */
    suspend fun fetchOrderHallDetail(args: LocationInfo): ApiResult<OrderHallDetailResult> = try {
        val orderSummary = args.toOrderHallSummary()
        val remoteRes = remoteDataSource.fetchOrderHallDetail(orderSummary)
        val result = OrderHallDetailMapper.toHallDetail(remoteRes)
        ApiResult.ApiSuccess(result)
    } catch (e: Exception) {
        ApiResult.ApiError(e)
    }

    // --- 订单流程 ---

    /**
     * 获取订单记录列表
     */
    override suspend fun fetchOrderRecordList(
        args: OrderRecordListArgs
    ): Result<OrderRecordListResult> {
        // `runCatching` yields a `Result<Result<T>>`; `getOrElse` returns the inner
        // `Result.success` on success, or turns the caught throwable into `Result.failure`, which
        // flattens it to one level.
        return runCatching {
            val repoArgs = OrderRecordListRepoMapper.mapToRepoArgs(args)
            val remoteRes = remoteDataSource.fetchOrderRecordList(repoArgs)
            val result = OrderRecordListMapper.mapOrderRecordList(remoteRes)
            Result.success(result)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * 获取订单详情
     * 缓存命中也要输出日志
     */
    override suspend fun fetchOrderInfo(orderUUID: String, orderSet: Int): Result<OrderInfo> {
        // The cache is cleared on every call that finds it set, even when the UUIDs differ. For
        // example, if the cache holds "A" and the request is for "B", then "A" is discarded and
        // "B" is fetched remotely, so a later request for "A" cannot use it either.
        return runCatching {
            var orderInfo: OrderInfo? = null

            // 尝试从缓存获取订单信息
            cachedOrderInfo?.let { cached ->
                cachedOrderInfo = null // 缓存只用一次
                // 检查缓存的订单UUID是否与请求的匹配
                if (cached.uuid == orderUUID) {
                    // A cache hit skips the network entirely and maps the raw response that
                    // `fetchOrderInfoCached` stored.
                    orderInfo = OrderInfoMapper.toOrderInfo(cached)
                }
            }

            // 如果缓存中没有匹配的数据，则发起远程请求
            if (orderInfo == null) {
                // This runs when the cache was empty or belonged to another order, and it passes
                // `orderSet` through unchanged.
                val orderInfoRes = remoteDataSource.fetchOrderInfo(orderUUID, orderSet)
                orderInfo = OrderInfoMapper.toOrderInfo(orderInfoRes)
            }
            // 本地日志 缓存命中也要输出日志
            if (orderInfo.uuid.isNullOrEmpty()) {
                // The empty-UUID check runs after either source, so a cached response with a blank
                // UUID is logged just like a remote one; the result is still returned as success.
                logEmptyOrderUuid(logger, javaClass.simpleName, "OrderUuid is empty from get order detail api")
            }
            Result.success(orderInfo)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * 获取订单详情并缓存原始数据，供下一次 fetchOrderInfo 使用
     */
    override suspend fun fetchOrderInfoCached(orderUUID: String, orderSet: Int): Result<OrderInfo> = mutex.withLock {
        // The whole fetch-and-store sequence holds the mutex, so each completed call leaves its
        // own raw response as the single cached entry and overwrites any earlier unconsumed one.
        runCatching {
            val orderInfo = remoteDataSource.fetchOrderInfo(orderUUID, orderSet)
            // The raw response is stored before mapping, so if mapping throws, the caller gets a
            // failure but the cache is still filled for the next `fetchOrderInfo`.
            cachedOrderInfo = orderInfo
            val result = OrderInfoMapper.toOrderInfo(orderInfo)
            Result.success(result)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 接单
     * @param orderUUID 订单UUID
     */
    override suspend fun acceptOrder(orderUUID: String): Result<Unit> {
        return runCatching {
            remoteDataSource.acceptOrder(orderUUID)
            Result.success(Unit)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * 获取订单电话号码，优先读取本地
     */
    override suspend fun fetchOrderPage(request: OrderPhoneNumberArgs): Result<OrderPhoneNumberResult> {
        return runCatching {
            val orderUUid = request.orderUUid
            val phoneNumber = request.originalPhoneNumber
            val type = request.type
            val orderSet = request.node
            // The local store is queried first using all four request fields; a non-null value is
            // returned without any network call, saving, or cleanup.
            var remoteRes = networkSyncSource.getPhoneNumber(
                orderUUid,
                phoneNumber,
                orderSet,
                type
            )
            // A remote fetch happens only on a local miss. A failure in the fetch or in
            // `savePhoneNumber` fails the whole call, even if the remote request itself succeeded.
            if (remoteRes == null) {  // 未查到默认走api
                // The remote call is keyed by UUID, `node` and type only; the original phone
                // number is used just for the local save.
                remoteRes = remoteDataSource.fetchOrderPhoneNumber(orderUUid, orderSet, type)
                // 保存到Local Table中
                networkSyncSource.savePhoneNumber(orderUUid, phoneNumber, orderSet, type, remoteRes)
                // 在全局作用域中后台同步
                networkSyncSource.scanAndDeleteExpiredPhoneNumber(globalScope)
            }
            // Both the local and remote paths converge here, so they must share one response type
            // that `toOrderPhoneNumberData` accepts.
            val result = remoteRes.toOrderPhoneNumberData()
            Result.success(result)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * PK签收提货
     */
    override suspend fun fetchOrderSummary(request: OrderPKPickupArgs): Result<OrderPKSignPickUpResult> {
        return runCatching {
            val orderInfo = request.toOrderInfoData()
            val remoteRes = remoteDataSource.fetchPkSignPickUp(orderInfo)
            val result = remoteRes.toOrderPkSignPickUpStatus()
            Result.success(result)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * 普通提货提交
     */
    override suspend fun submitOrderFeedback(request: OrderNormalPickupArgs): Result<Unit> {
        return runCatching {
            val stopData = request.toOrderStopData()
            remoteDataSource.submitOrderStop(stopData)
            Result.success(Unit)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * PK签收退出
     */
    override suspend fun fetchOrderHistory(args: SignQuitPkArgs): Result<SignQuitResult> {
        return runCatching {
            val localOrderUUID = args.orderUUID
            val orderSet = args.orderSubset
            // `orderSubset` from the args is passed to the remote call as the order set value.
            val remoteRes = remoteDataSource.fetchSignQuit(localOrderUUID, orderSet)
            val result = SignQuitDataMapper.mapSignQuitData(remoteRes)
            Result.success(result)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * 取消已接订单
     * @param orderUUID 订单UUID
     */
    override suspend fun dismissOrder(orderUUID: String): Result<Unit> {
        return runCatching {
            remoteDataSource.dismissOrder(orderUUID)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 更新订单的时间戳
     */
    override suspend fun updateOrderTimestamp(
        orderId: String,
        timestamp: Long,
        orderSet: Int
    ): Result<Unit> {
        return runCatching {
            remoteDataSource.updateOrderTimestamp(orderId, timestamp, orderSet)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 标记订单为已查看
     */
    override suspend fun markOrderSeen(orderId: String?, timestamp: Long): Result<Unit> {
        return runCatching {
            // Writes a follow-up timestamp to the local store and makes no network call; a null
            // `orderId` is passed straight through.
            localOrderStore.setFollowUpAt(orderId, timestamp)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 清除本地订单数据
     */
    suspend fun clearLocalOrder(orderId: String): Result<Unit> {
        return runCatching {
            // Removes the follow-up entry that `markOrderSeen` writes and `fetchOrderDeadline`
            // reads.
            localOrderStore.removeFollowUp(orderId)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 更新订单路线
     */
    override suspend fun updateOrderRoute(
        orderId: String,
        timestamp: Int,
        latLng: LatLng,
        tags: List<String>
    ): Result<Unit> {
        return runCatching {
            // Converts the domain `LatLng` to the remote point type before sending; `timestamp`
            // here is an `Int`.
            remoteDataSource.updateOrderRoute(orderId, timestamp, latLng.toLatLngPoint(), tags)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 完成订单
     */
    override suspend fun fetchNearbyOrders(
        orderId: String,
        latLng: LatLng,
        isNearby: Boolean,
        isRefresh: Boolean
    ): Result<OrderCompleteResult> {
        return runCatching {
            // Calls the remote `completeOrder` with both boolean flags unchanged and maps the
            // response with `OrderCompleteMapper`.
            remoteDataSource.completeOrder(orderId, latLng.toLatLngPoint(), isNearby, isRefresh).let {
                val result = OrderCompleteMapper.toCompleteResult(it)
                Result.success(result)
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 提交账单
     */
    override suspend fun bookOrder(args: OrderBillArgs): Result<Unit> {
        return runCatching {
            // Builds the bill with `BillMapper` inside the catch block, so a mapping error is
            // returned as a failure instead of being thrown.
            val bill = BillMapper.toBill(args)
            remoteDataSource.submitBill(bill)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 订单出发
     */
    override suspend fun startOrder(info: OrderStopInfo): Result<Unit> {
        return runCatching {
            val data = OrderSummaryMapper.toOrderSummary(info)
            remoteDataSource.startOrder(data)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 订单到达
     */
    override suspend fun finishOrder(info: OrderStopInfo): Result<Unit> {
        return runCatching {
            // Departure, arrival and delivery all build the same summary from `OrderStopInfo`, and
            // they differ only in which remote endpoint they call.
            val data = OrderSummaryMapper.toOrderSummary(info)
            remoteDataSource.finishOrder(data)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 订单送达
     */
    override suspend fun confirmOrder(info: OrderStopInfo): Result<Unit> {
        return runCatching {
            val data = OrderSummaryMapper.toOrderSummary(info)
            remoteDataSource.confirmOrder(data)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 提交订单操作
     */
    override suspend fun submitOrderAction(info: OrderStopInfo): Result<LoadInfo> {
        return runCatching {
            val data = OrderSummaryMapper.toOrderSummary(info)
            // Unlike the three stop methods above, this one returns data, mapped by
            // `CheckStatusMapper` into a `LoadInfo`.
            remoteDataSource.submitOrderAction(data).let {
                val result = CheckStatusMapper.toRecordState(it)
                Result.success(result)
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 提交签收凭证
     */
    override suspend fun reportOrderIssue(args: SubmitProofOfDeliveryArgs): Result<Unit> {
        return runCatching {
            // Proof-of-delivery args are mapped by `ProofOfDeliveryMapper.toOrderInfo` before
            // submission.
            val data = ProofOfDeliveryMapper.toOrderInfo(args)
            remoteDataSource.submitProofOfDelivery(data)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 获取提货状态
     */
    override suspend fun fetchPickUpStatus(
        orderId: String,
        timestamp: Int,
        latitude: Long
    ): Result<OrderPickUpStatusResult> {
        return runCatching {
            // The three parameters go to the remote call unchanged, and the response is mapped by
            // `OrderPickUpStatusMapper`.
            remoteDataSource.fetchPickUpStatus(orderId, timestamp, latitude).let {
                val result = OrderPickUpStatusMapper.mapPickUpStatus(it)
                Result.success(result)
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * 更新订单状态
     */
    override suspend fun updateOrderStatus(orderId: String, status: Int) {
        // This method and the next two have no `runCatching`, so exceptions from `orderIdStore`
        // propagate directly to the caller.
        orderIdStore.addVerifiedCode(orderId, status)
    }

    /**
     * 取消订单
     */
    override suspend fun cancelOrder(orderId: String) {
        // Clears every code stored under this order ID, undoing earlier `updateOrderStatus` calls.
        orderIdStore.clearVerifiedCodes(orderId)
    }

    /**
     * 读取已选订单ID
     */
    override suspend fun fetchSelectedOrderIds(orderId: String): Set<Int> {
        // Returns the set accumulated through `updateOrderStatus`; being a set, repeated statuses
        // appear only once.
        return orderIdStore.getVerifiedCodes(orderId)
    }

    /**
     * 获取后支付订单
     * @param orderId 订单ID
     */
    override suspend fun fetchOrderDetail(
        orderId: String?
    ): Result<OrderPostPaidResult> {
        return runCatching {
            // A null `orderId` is forwarded to the remote call as-is.
            remoteDataSource.fetchPostPaidOrders(orderId).let {
                val result = OrderPostPaidDataMapper.mapPostPaidData(it)
                Result.success(result)
            }
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Fetches deposit data remotely and converts it with `toTriggerData` into the trigger type.
     */
    override suspend fun fetchOrderDeposit(orderId: String): Result<DriverKitCheckTrigger> {
        return runCatching {
            remoteDataSource.fetchOrderDeposit(orderId).let {
                Result.success(it.toTriggerData())
            }
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Sends only the order ID; success carries no data.
     */
    override suspend fun rejectOrder(orderId: String): Result<Unit> {
        return runCatching {
            remoteDataSource.rejectOrder(orderId)
            Result.success(Unit)
        }.getOrElse { Result.failure(it) }
    }

    /**
     * Reads only the local follow-up time recorded by `markOrderSeen`, with no network call, and
     * wraps any store exception as a failure.
     */
    override suspend fun fetchOrderDeadline(orderUUID: String): Result<Long> = runCatching {
        Result.success(localOrderStore.getFollowUpAt(orderUUID))
    }.getOrElse { Result.failure(it) }
}
