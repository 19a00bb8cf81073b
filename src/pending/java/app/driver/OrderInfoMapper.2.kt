package app.driver

import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.BundleOrderInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PooledOrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown

/**
 * Maps the network response into the OrderInfo entity. Integer flags become booleans by comparing
 * with 1, so 0, 2 or any other value reads as false. Coded fields go through their enums'
 * fromValue or findByValue lookups. Many nullable numbers and strings are defaulted to 0 or "".
 * Fields that are not null-checked here are read directly, and mapping fails if they are null.
 */
fun toOrderInfo(response: OrderResponse): OrderInfo {
    // Some nullable blocks stay null, such as pbDetails, itemInfo, editOrderInfo and the loading
    // limits. Others get a non-null default instead: pooledData becomes an empty PooledOrderInfo
    // with a null timestamp when pooledOrderDataResponse is missing. Keep that difference when
    // adding fields, because readers may depend on pooledData never being null.
    return OrderInfo(
        subset = OrderInfo.Subset.fromValue(response.subset),
        orderSubset = response.orderSubset,
        addrInfo = response.addrInfo.map { addr ->
            AddressInfo(
                name = addr.name,
                address = addr.address,
                cityId = addr.cityId,
                districtName = addr.districtName,
                districtId = addr.districtId,
                latLng = LatLng(
                    addr.latLng.lat,
                    addr.latLng.lng
                ),
                contactName = addr.contactName,
                contactPhoneNo = addr.contactPhoneNo,
                houseNumber = addr.houseNumber,
                placeId = addr.placeId,
                proofOfDelivery = AddressInfo.ProofOfDelivery(
                    signedBy = addr.proofOfDelivery.signedBy,
                    createTime = addr.proofOfDelivery.createTime,
                    status = AddressInfo.ProofOfDelivery.Status.fromCode(addr.proofOfDelivery.status)
                ),
                node = addr.node,
                cashPaymentStopLabel = addr.cashPaymentStopLabel,
                gpsViolation = addr.gpsViolation,
                addressId = addr.addressId ?: "",
                addressType = AddressInfo.AddressType.findByValue(addr.addressType),
                mappingId = addr.mappingId,
                arrivedAt = addr.arrivedAt,
                calledUserAt = addr.calledUserAt,
                proof = addr.proof?.let { proof ->
                    AddressInfo.Proof(
                        status = proof.status,
                        supplement = proof.supplement?.let { supplement -> AddressInfo.Proof.Supplement(signedBy = supplement.signedBy) },
                        submittedAt = proof.submittedAt,
                    )
                },
                deliveryCodeInfo = addr.deliveryCodeInfo?.let {
                    // Built only when deliveryCodeInfo is present; a missing one stays null in
                    // AddressInfo. A present code with a null value becomes an empty string, so
                    // callers should test for emptiness rather than null.
                    AddressInfo.DeliveryCode(
                        value = it.value ?: "",
                        status = AddressInfo.DeliveryCodeState.findByValue(it.status)
                    )
                }
            )
        },
        orderTime = response.orderTime,
        orderCompleteTime = response.orderCompleteTime,
        favorite = response.favorite == 1,
        status = OrderInfo.Status.fromValue(response.status),
        cancelDisplayKey = OrderInfo.CancelDisplayKey.fromValue(response.cancelDisplayKey),
        totalPriceFen = response.totalPriceFen,
        totalDistance = response.totalDistance,
        estimatedTravelTime = response.estimatedTravelTime ?: 0,
        actualTravelDistance = response.actualTravelDistance ?: 0,
        actualTravelTime = response.actualTravelTime ?: 0,
        price = response.price?.map { price ->
            OrderInfo.Price(
                type = OrderInfo.Price.Type.fromValue(price.type),
                payStatus = price.payStatus
            )
        },
        pbDetails = response.pbDetails?.let { pbDetails ->
            PbDetails(
                categories = pbDetails.categories?.map { category ->
                    PbDetails.Category(
                        key = PbDetails.Category.Key.fromValue(category.key),
                        title = category.title ?: "",
                        remark = category.remark ?: "",
                        subTotal = category.subTotal ?: 0,
                        displaySubtotal = category.displaySubtotal ?: "",
                        items = category.items?.map { item ->
                            PbDetails.Category.Item(
                                name = item.name ?: "",
                                remark = item.remark ?: "",
                                displayValue = item.displayValue ?: ""
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                driverEarningText = pbDetails.driverEarningText ?: "",
                driverEarning = pbDetails.driverEarning ?: 0,
                orderEarningText = pbDetails.orderEarningText ?: "",
                orderEarning = pbDetails.orderEarning ?: 0,
                orderEarningLabel = pbDetails.orderEarningLabel ?: ""
            )
        },
        priceBreakdown = PriceBreakdown(
            categories = response.priceBreakdown.categories.map { category ->
                PriceBreakdown.Category(
                    key = parseCategoryKey(category.key),
                    title = category.title,
                    remark = category.remark,
                    subTotal = category.subTotal,
                    items = category.items.map { item ->
                        PriceBreakdown.Item(
                            name = item.name,
                            key = item.key,
                            type = parseItemType(item.type),
                            valueFen = item.valueFen,
                            remark = item.remark ?: ""
                        )
                    }
                )
            }
        ),
        driverPriceDisplay = response.driverPriceDisplay,
        remark = response.remark,
        uuid = response.uuid,
        cityId = response.cityId,
        userName = response.userName,
        userAvatar = response.userAvatar,
        specReqPriceItems = response.specReqPriceItems.map { item ->
            OrderInfo.SpecReqPriceItem(
                name = item.name,
                imageUrl = item.imageUrl,
                itemName = item.itemName
            )
        },
        specialRequestTollFeeText = response.specialRequestTollFeeText,
        vehicleStdPriceItems = response.vehicleStdPriceItems.map { item ->
            OrderInfo.VehicleStdPriceItem(item.name)
        },
        priceCashFeeFen = response.priceCashFeeFen,
        driverTotalEarningFenV2 = response.driverTotalEarningFenV2,
        vehicleTypeName = response.vehicleTypeName,
        confirmingPriceFen = response.confirmingPriceFen,
        payType = OrderInfo.PayType.fromValue(response.payType),
        displayId = response.displayId.toString(),
        vehicleId = response.vehicleId,
        itemInfo = response.itemInfo?.let { itemInfo ->
            OrderInfo.ItemInfo(
                categories = itemInfo.categories,
                customCategory = itemInfo.customCategory,
                handling = itemInfo.handling,
                customHandling = itemInfo.customHandling,
                totalSize = itemInfo.totalSize,
                weight = itemInfo.weight,
                quantity = itemInfo.quantity,
                photos = itemInfo.photos
            )
        },
        orderPlanType = OrderInfo.PlanType.fromValue(response.orderPlanType),
        fraudOrderInfo = response.fraudOrderInfo.let { fraudInfo ->
            OrderInfo.FraudOrderInfo(
                status = OrderInfo.FraudOrderStatus.fromValue(fraudInfo.status),
                appealDeadline = fraudInfo.appealDeadline,
                fraudType = OrderInfo.FraudOrderType.fromValue(fraudInfo.fraudType),
                violationNodes = fraudInfo.violationNodes
            )
        },
        refundStatus = OrderInfo.RefundStatusType.fromValue(response.refundStatus),
        userTel = response.userTel,
        smsTel = response.smsTel,
        pickupType = OrderInfo.PickUpType.fromValue(response.pickupType),
        enableComplaintEntrance = response.enableComplaintEntrance == 1,
        chatGracePeriod = response.chatGracePeriod,
        canRate = response.canRate == 1,
        ratingComment = OrderInfo.RatingComment(response.ratingComment.rating),
        stepNode = response.stepNode,
        inNode = response.inNode,
        hasNextLoading = response.hasNextLoading == 1,
        beforeLoadingUiType = OrderInfo.BeforeLoadingUIType.fromValue(response.beforeLoadingUiType),
        userSendBillStatus = response.userSendBillStatus,
        startLoadingLimit = response.startLoadingLimit?.let { limit ->
            OrderInfo.LoadingLimit(
                x = limit.x,
                k = limit.k,
                z = limit.z,
                y = limit.y
            )
        },
        completeUnloadingLimit = response.completeUnloadingLimit?.let { limit ->
            OrderInfo.LoadingLimit(
                x = limit.x,
                k = limit.k,
                z = limit.z,
                y = limit.y
            )
        },
        hasPrepareLoading = response.hasPrepareLoading == 1,
        loadedPicLimit = response.loadedPicLimit,
        openCancelOrder = response.openCancelOrder == 1,
        cancelOrderEndGracePeriod = response.cancelOrderEndGracePeriod,
        proofOfDeliveryRequired = response.proofOfDeliveryRequired == 1,
        deliveryCodeRequired = response.deliveryCodeRequired == 1,
        addonFeeFlowFlag = response.addonFeeFlowFlag == 1,
        photoTakingRequired = response.photoTakingRequired == 1,
        clientType = response.clientType,
        infoMessages = response.infoMessages.map { message ->
            OrderInfo.InfoMessage(
                key = message.key,
                message = message.message,
                url = message.url
            )
        },
        cashPaymentStopEditHint = response.cashPaymentStopEditHint,
        highPrice = response.highPrice == 1,
        cancelFeeEnabled = response.cancelFeeEnabled == 1,
        cancelFeeFen = response.cancelFeeFen,
        cancelFeeIncludeType = OrderInfo.CancelFeeIncludeType.fromValue(response.cancelFeeIncludeType),
        cancelFeeText = response.cancelFeeText,
        showCancelFee = response.showCancelFee,
        infractionInfo = response.infractionInfo.let {
            // Plain let with no null check, so an InfractionInfo is always built. A missing count
            // or threshold becomes 0, which a reader cannot tell apart from a real zero.
            OrderInfo.InfractionInfo(
                status = OrderInfo.InfractionInfo.Status.fromValue(it.status),
                message = it.message,
                count = it.count ?: 0,
                threshold = it.threshold ?: 0
            )
        },
        editOrderInfo = response.editOrderInfo?.let { editOrderInfo ->
            OrderInfo.EditOrderInfo(
                type = OrderInfo.EditOrderInfo.Type.fromString(editOrderInfo.type),
                requiredToPrompt = editOrderInfo.requiredToPrompt,
                bannerDescription = editOrderInfo.bannerDescription,
                header = editOrderInfo.header,
                title = editOrderInfo.title,
                summary = editOrderInfo.summary,
                summaryBrief = editOrderInfo.summaryBrief,
                updatedCategoryCount = editOrderInfo.updatedCategoryCount,
                ongoingOrderCount = editOrderInfo.ongoingOrderCount,
                deliveryItemPhotoUpdated = editOrderInfo.deliveryItemPhotoUpdated,
                addressUpdated = editOrderInfo.addressUpdated,
                orderEditInProgress = editOrderInfo.orderEditInProgress,
                details = editOrderInfo.details.map { detail ->
                    OrderInfo.EditOrderInfo.Detail(
                        markerType = OrderInfo.EditOrderInfo.Detail.MarkerType.fromString(detail.markerType),
                        title = detail.title,
                        newPickUpTime = detail.newPickUpTime,
                        items = detail.items.map { content ->
                            when (content) {
                                // EmptyContent is matched as a single object without `is`. The
                                // other three branches turn their key through ItemKey.fromString
                                // and copy isRemoved and value unchanged.
                                OrderResponse.EditOrderInfo.Detail.DetailContent.EmptyContent -> OrderInfo.EditOrderInfo.Detail.Item.Empty

                                is OrderResponse.EditOrderInfo.Detail.DetailContent.DateTimeContent -> OrderInfo.EditOrderInfo.Detail.Item.DateTime(
                                    isRemoved = content.isRemoved,
                                    key = OrderInfo.EditOrderInfo.Detail.Item.ItemKey.fromString(content.key),
                                    value = content.value
                                )

                                is OrderResponse.EditOrderInfo.Detail.DetailContent.ImageContent -> OrderInfo.EditOrderInfo.Detail.Item.Image(
                                    isRemoved = content.isRemoved,
                                    key = OrderInfo.EditOrderInfo.Detail.Item.ItemKey.fromString(content.key),
                                    value = content.value
                                )

                                is OrderResponse.EditOrderInfo.Detail.DetailContent.TextContent -> OrderInfo.EditOrderInfo.Detail.Item.Text(
                                    isRemoved = content.isRemoved,
                                    key = OrderInfo.EditOrderInfo.Detail.Item.ItemKey.fromString(content.key),
                                    value = content.value
                                )
                            }
                        }
                    )
                }
            )
        },
        lbsMessage = OrderInfo.LBSMessage(response.lbsMessage.timestamp),
        geofenceCheck = response.geofenceCheck.let {
            // Always builds a GeofenceCheck. The loading and unloading checks and radii are copied
            // as they are, with no defaults or range checks.
            OrderInfo.GeofenceCheck(
                loadingGeofenceCheck = it.loadingGeofenceCheck,
                loadingGeofenceRadius = it.loadingGeofenceRadius,
                unloadingGeofenceCheck = it.unloadingGeofenceCheck,
                unloadingGeofenceRadius = it.unloadingGeofenceRadius
            )
        },
        rejectType = OrderInfo.RejectType.fromValue(response.rejectType),
        orderPricingModel = OrderInfo.OrderPricingModel.fromValue(response.orderPricingModel),
        saverTranslationConfig = response.saverTranslationConfig.let {
            // Always builds a SaverTranslationConfig by copying the three text fields as they are.
            OrderInfo.SaverTranslationConfig(
                labelName = it.labelName,
                dialogTitle = it.dialogTitle,
                dialogContent = it.dialogContent,
            )
        },
        maskedAddress = response.maskedAddress,
        maskedRemark = response.maskedRemark,
        pooledData = response.pooledOrderDataResponse?.let { dataResponse ->
            PooledOrderInfo(
                orders = dataResponse.items?.map { item ->
                    BundleOrderInfo(
                        orderUuid = item.orderUuid,
                        orderDisplayId = item.orderDisplayId,
                        remarks = item.remarks,
                        status = OrderInfo.Status.fromValue(item.status),
                        contactName = item.contactName,
                        userPhoneNo = item.userPhoneNo,
                        stops = item.stops?.map { stop ->
                            BundleOrderInfo.BundleOrderAddressInfo(
                                addressId = stop.addressId ?: "",
                            )
                        },
                        itemInfo = item.itemInfo?.let { itemInfo ->
                            BundleOrderInfo.ItemInfoDataInfo(
                                weight = itemInfo.weight,
                                photo = itemInfo.photo,
                                size = itemInfo.size,
                            )
                        },
                        preferredPickUpStartAt = item.preferredPickUpStartAt,
                        preferredPickUpEndAt = item.preferredPickUpEndAt,
                        preferredDropOffStartAt = item.preferredDropOffStartAt,
                        preferredDropOffEndAt = item.preferredDropOffEndAt,
                        completedAt = item.completedAt,
                    )
                } ?: emptyList(),
                timestamp = dataResponse.timestamp,
            )
        } ?: PooledOrderInfo(
            orders = emptyList(),
            timestamp = null,
        ),
        orderFlowType = when (response.orderFlowType) {
            // The order flow type arrives as a bare integer. Any code other than 1, 2 or 3,
            // including 0 or a negative, maps to UNKNOWN rather than failing.
            1 -> OrderInfo.OrderFlowType.NORMAL_ORDER
            // Code 2 is the only one that marks a pooled order. pooledData is filled separately
            // from pooledOrderDataResponse and is not checked against this value.
            2 -> OrderInfo.OrderFlowType.POOLED_ORDER
            // Code 3 maps to RIDE_HAILING. Adding a new flow type needs both a new enum entry and
            // a new branch here, otherwise its code lands in UNKNOWN.
            3 -> OrderInfo.OrderFlowType.RIDE_HAILING
            else -> OrderInfo.OrderFlowType.UNKNOWN
        },
        autoCompleteTriggerTime = response.autoCompleteTriggerTime,
        orderPlanTypeV2 = when (response.orderPlanTypeV2) {
            // For orderPlanTypeV2, code 0 is a real plan (NORMAL) and not a default. Only codes
            // other than 0 and 1 map to UNKNOWN.
            0 -> OrderInfo.OrderPlanType.NORMAL
            // Code 1 maps to MEMBERSHIP_ONLY. This is a separate mapping from the enum lookup that
            // fills orderPlanType.
            1 -> OrderInfo.OrderPlanType.MEMBERSHIP_ONLY
            else -> OrderInfo.OrderPlanType.UNKNOWN
        },
        brokeragePriceFen = response.brokeragePrice,
        canceledStopCount = response.canceledStopCount ?: 0,
        bizLine = response.bizLine ?: "",
        pricingModel = parsePricingModel(response.pricingModel),
        srTag = response.srTag,
        allowedTripSafetyReport = response.allowedTripSafetyReport,
    )
}

/**
 * Turns a category key string into its enum without throwing on keys this client doesn't know.
 */
private fun parseCategoryKey(key: String): PriceBreakdown.Category.Key {
    // The try wraps only valueOf. Nothing else in this function throws.
    return try {
        // Enum.valueOf matches the constant name exactly and is case-sensitive, so "base" does not
        // match a constant named BASE. Any name that isn't declared throws
        // IllegalArgumentException.
        PriceBreakdown.Category.Key.valueOf(key)
    } catch (e: IllegalArgumentException) {
        // Unrecognised category keys fall back to UNKNOWN, so a price breakdown with a new key
        // still maps instead of throwing.
        PriceBreakdown.Category.Key.UNKNOWN
    }
}

/**
 * Integer codes are matched against each entry's value property, not its ordinal, so the order of
 * entries doesn't change the result.
 */
private fun parseItemType(value: Int?): PriceBreakdown.Item.Type {
    // Looks up the item type by its numeric value, not its name. A null value, or one no entry
    // declares, gives UNKNOWN. If two entries share a value, find returns the first in declaration
    // order.
    return PriceBreakdown.Item.Type.entries.find { it.value == value }
        ?: PriceBreakdown.Item.Type.UNKNOWN
}

/**
 * Accepts a null pricing model and returns UNKNOWN rather than throwing.
 */
private fun parsePricingModel(value: String?): OrderInfo.PricingModel {
    // The try covers the valueOf call inside let. The elvis operator handles only the null case
    // and never a failed lookup.
    return try {
        // A null pricing model maps to UNKNOWN without calling valueOf. Any other string must
        // match a PricingModel constant name exactly, including case, or valueOf throws.
        value?.let { OrderInfo.PricingModel.valueOf(it) } ?: OrderInfo.PricingModel.UNKNOWN
    } catch (e: IllegalArgumentException) {
        // This catch only handles the IllegalArgumentException from valueOf, so an unrecognised
        // string becomes UNKNOWN instead of failing the whole order mapping.
        OrderInfo.PricingModel.UNKNOWN
    }
}
