/*
 * Turns the order detail payload into the domain OrderInfo in two passes. mapOrderInfo copies the
 * network OrderInfoRawResponse into an OrderInfoDataResponse, changing little beyond a few renamed
 * or reshaped fields, so status codes and 0/1 flags stay raw. toOrderInfo then decodes that
 * response: Int and String codes go through enum lookups, flags become Booleans, and many absent
 * values get defaults. The output type of mapOrderInfo is the input type of toOrderInfo, so data
 * flows from raw response to data response to entity. The private parse helpers and the
 * OrderInfoMapper object serve the second pass, while a separate function maps pickup arguments
 * into the flat OrderInfoData.
 */
package app.driver

import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.BundleOrderInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PooledOrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse

/**
 * Copies each pickup-argument field into the OrderInfoData property that the code names, with no
 * conversion or check. Only the lat/lon pair is rebuilt, as a LatLngPoint. If a property type
 * changes on either side, this assignment list has to be updated to match, because nothing here
 * converts between types.
 */
fun OrderPKPickupArgs.toOrderInfoData() =
    OrderInfoData(
        orderNo = orderUuid,
        location = LatLngPoint(latLng.lat, latLng.lon),
        orderType = distance,
        createdAt = time,
        status = orderHallType,
        priority = orderSubset,
        deadline = latLonUpdateTime,
        driverCount = isIncidentally,
        remark = sPickCount,
        updatedAt = orderVehicleId,
    )

/**
 * Builds the domain entity from an already mapped response in one constructor call. Numeric and
 * string codes are decoded through each enum's fromValue, findByValue or fromString, or through
 * the private parse helpers below. Every 0/1 flag is read as == 1, so only 1 gives true: a value
 * of 0 or 2 gives false, as does null where a field allows it. Many nullable numbers default to 0
 * and nullable texts to an empty string; for example, a null estimatedTravelTime becomes 0. Blocks
 * such as price, itemInfo, editOrderInfo and the loading limits stay null when absent.
 */
fun toOrderInfo(response: OrderInfoDataResponse): OrderInfo {
    // Address entries keep their order, and each one's coordinates are rebuilt as a common LatLng.
    // A null addressId becomes an empty string, and addressType is resolved with findByValue.
    // proofOfDelivery is always built, with its status decoded by fromCode, whereas proof and its
    // supplement are built only when present. Inside a present pbDetails, every text, number and
    // list field gets a default: null category or item lists become empty lists, and a null
    // category key is looked up as an empty string. priceBreakdown, by contrast, is always built;
    // its category keys go through parseCategoryKey, its item types through parseItemType, and a
    // null item remark becomes an empty string.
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
                    addr.latLng.lon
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
                    // A delivery code entry exists only when the address has one. Its value falls
                    // back to an empty string, and its status code is resolved with findByValue.
                    AddressInfo.DeliveryCode(
                        value = it.value ?: "",
                        status = AddressInfo.DeliveryCodeState.findByValue(it.status)
                    )
                }
            )
        },
        orderTime = response.orderTime,
        orderCompleteTime = response.orderCompleteTime,
        isFavorite = response.isFavorite == 1,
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
                        key = PbDetails.Category.Key.fromValue(category.key ?: ""),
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
        planType = OrderInfo.PlanType.fromValue(response.planType),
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
        isOpenCancelOrder = response.isOpenCancelOrder == 1,
        cancelOrderEndGracePeriod = response.cancelOrderEndGracePeriod,
        isProofOfDeliveryRequired = response.isProofOfDeliveryRequired == 1,
        isDeliveryCodeRequired = response.isDeliveryCodeRequired == 1,
        addonFeeFlowFlag = response.addonFeeFlowFlag == 1,
        isPhotoTakingRequired = response.isPhotoTakingRequired == 1,
        clientType = response.clientType,
        infoMessages = response.infoMessages.map { message ->
            OrderInfo.InfoMessage(
                key = message.key,
                message = message.message,
                url = message.url
            )
        },
        cashPaymentStopEditHint = response.cashPaymentStopEditHint,
        isHighPrice = response.isHighPrice == 1,
        deductCancellationFee = response.deductCancellationFee == 1,
        cancellationFeeFen = response.cancellationFeeFen,
        cancelFeeIncludeType = OrderInfo.CancelFeeIncludeType.fromValue(response.cancelFeeIncludeType),
        longHaulAdvantageBannerMessage = response.longHaulAdvantageBannerMessage,
        returnOrder = response.returnOrder,
        infractionInfo = response.infractionInfo.let {
            // Plain let with no null check, so an InfractionInfo is always built. A missing review
            // or expiry day count becomes 0, which a reader cannot tell apart from a real zero.
            OrderInfo.InfractionInfo(
                status = OrderInfo.InfractionInfo.Status.fromValue(it.status),
                violationNo = it.violationNo,
                reviewDays = it.reviewDays ?: 0,
                expiryDays = it.expiryDays ?: 0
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
                isDeliveryItemPhotoUpdated = editOrderInfo.isDeliveryItemPhotoUpdated,
                isAddressUpdated = editOrderInfo.isAddressUpdated,
                isOrderEditInProgress = editOrderInfo.isOrderEditInProgress,
                details = editOrderInfo.details.map { detail ->
                    OrderInfo.EditOrderInfo.Detail(
                        markerType = OrderInfo.EditOrderInfo.Detail.MarkerType.fromString(detail.markerType),
                        title = detail.title,
                        newPickUpTime = detail.newPickUpTime,
                        items = detail.items.map { content ->
                            when (content) {
                                // This when has no else branch and is the lambda's value, so it
                                // must cover every kind of detail content. Adding a kind to the
                                // response type stops compilation here until a matching Item
                                // branch exists. EmptyContent is matched by equality rather than
                                // with is, because it is a single object. Each other kind keeps
                                // its isRemoved flag and its value, and has its key resolved
                                // through ItemKey.fromString.
                                OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.EmptyContent -> OrderInfo.EditOrderInfo.Detail.Item.Empty

                                is OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.DateTime -> OrderInfo.EditOrderInfo.Detail.Item.DateTime(
                                    isRemoved = content.isRemoved,
                                    key = OrderInfo.EditOrderInfo.Detail.Item.ItemKey.fromString(content.key),
                                    value = content.value
                                )

                                is OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.Image -> OrderInfo.EditOrderInfo.Detail.Item.Image(
                                    isRemoved = content.isRemoved,
                                    key = OrderInfo.EditOrderInfo.Detail.Item.ItemKey.fromString(content.key),
                                    value = content.value
                                )

                                is OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.Text -> OrderInfo.EditOrderInfo.Detail.Item.Text(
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
        lbsMessage = OrderInfo.LBSMessage(response.lbsMessage.pathId),
        geofenceCheck = response.geofenceCheck.let {
            // The geofence block is copied field by field, with the two check flags renamed to
            // their Enabled forms and the radii kept as they are. Like fraudOrderInfo, lbsMessage
            // and ratingComment, it is read without a null check, so the response type holds it as
            // non-null and the entity always receives one.
            OrderInfo.GeofenceCheck(
                loadingGeofenceCheckEnabled = it.loadingGeofenceCheck,
                loadingGeofenceRadius = it.loadingGeofenceRadius,
                unloadingGeofenceCheckEnabled = it.unloadingGeofenceCheck,
                unloadingGeofenceRadius = it.unloadingGeofenceRadius
            )
        },
        rejectType = OrderInfo.RejectType.fromValue(response.rejectType),
        orderPricingModel = OrderInfo.OrderPricingModel.fromValue(response.orderPricingModel),
        saverTranslationConfig = response.saverTranslationConfig.let {
            // The saver texts are copied as they are, and maskedAddress and maskedRemark after
            // them pass through untouched. In the pooled-order data that follows, a missing
            // wrapper and a wrapper with no items both end as an empty bundle list. Each bundle's
            // status goes through OrderInfo.Status.fromValue, its stop address ids default to an
            // empty string, and null photo entries are dropped with filterNotNull.
            OrderInfo.SaverTranslationConfig(
                labelName = it.labelName,
                dialogTitle = it.dialogTitle,
                dialogContent = it.dialogContent,
            )
        },
        maskedAddress = response.maskedAddress,
        maskedRemark = response.maskedRemark,
        pooledOrderInfo = response.pooledOrderDataResponse?.let { dataResponse ->
            PooledOrderInfo(
                bundleOrderList = dataResponse.items?.map { item ->
                    BundleOrderInfo(
                        bundleOrderUuid = item.orderUuid,
                        bundleOrderDisplayId = item.orderDisplayId,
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
                                photo = itemInfo.photo?.filterNotNull(),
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
                preferredCompleteTime = dataResponse.timestamp,
            )
        } ?: PooledOrderInfo(
            bundleOrderList = emptyList(),
            preferredCompleteTime = null,
        ),
        orderFlowType = when (response.orderFlowType) {
            // orderFlowType codes map as follows: 1 is a normal order, 2 is pooled and 3 is
            // ride-hailing. Any other code, for example 0 or 4, falls to UNKNOWN rather than
            // failing.
            1 -> OrderInfo.OrderFlowType.NORMAL_ORDER
            // The pooledOrderInfo above is built whatever the flow type, so a code of 2 with no
            // bundles still yields an empty bundle list.
            2 -> OrderInfo.OrderFlowType.POOLED_ORDER
            3 -> OrderInfo.OrderFlowType.RIDE_HAILING
            else -> OrderInfo.OrderFlowType.UNKNOWN
        },
        autoCompleteTriggerTime = response.autoCompleteTriggerTime,
        orderPlanType = when (response.orderPlanType) {
            // Plan type codes start at 0 here: 0 is NORMAL and 1 is MEMBERSHIP_ONLY, so a code of
            // 2 gives UNKNOWN. The fields after this default a null canceledStopCount to 0 and a
            // null bizLine to an empty string, and decode pricingModel by name through
            // parsePricingModel.
            0 -> OrderInfo.OrderPlanType.NORMAL
            1 -> OrderInfo.OrderPlanType.MEMBERSHIP_ONLY
            else -> OrderInfo.OrderPlanType.UNKNOWN
        },
        brokeragePrice = response.brokeragePrice,
        canceledStopCount = response.canceledStopCount ?: 0,
        bizLine = response.bizLine ?: "",
        pricingModel = parsePricingModel(response.pricingModel),
        srTag = response.srTag,
        isAllowedTripSafetyReport = response.isAllowedTripSafetyReport,
    )
}

/**
 * Resolves a price-breakdown category key by exact, case-sensitive constant name with valueOf. A
 * name with no matching constant makes valueOf throw IllegalArgumentException, which is turned
 * into UNKNOWN. For example, a key that differs from a constant only in letter case ends as
 * UNKNOWN.
 */
private fun parseCategoryKey(key: String): PriceBreakdown.Category.Key {
    return try {
        PriceBreakdown.Category.Key.valueOf(key)
    } catch (e: IllegalArgumentException) {
        // Because the exception is caught, an unrecognised category key gives UNKNOWN instead of
        // aborting the whole order mapping. The unmatched key string itself is not kept anywhere
        // in the result.
        PriceBreakdown.Category.Key.UNKNOWN
    }
}

/**
 * Searches the enum entries in order for the first one whose value equals the given code, and a
 * code that no entry carries gives UNKNOWN. Unlike parseCategoryKey, it matches on the numeric
 * value rather than the constant name, so renaming a constant does not change which code maps to
 * it.
 */
private fun parseItemType(value: Int?): PriceBreakdown.Item.Type {
    return PriceBreakdown.Item.Type.entries.find { it.value == value }
        ?: PriceBreakdown.Item.Type.UNKNOWN
}

/**
 * There are two ways to reach UNKNOWN. A null name skips valueOf through the elvis, and a name
 * with no matching constant throws IllegalArgumentException, which is caught below. Because the
 * try wraps the whole expression, both cases end in the same value; for example, null and an
 * unrecognised model name both give UNKNOWN.
 */
private fun parsePricingModel(value: String?): OrderInfo.PricingModel {
    return try {
        value?.let { OrderInfo.PricingModel.valueOf(it) } ?: OrderInfo.PricingModel.UNKNOWN
    } catch (e: IllegalArgumentException) {
        OrderInfo.PricingModel.UNKNOWN
    }
}

/**
 * Copies the raw network response into OrderInfoDataResponse almost one to one, keeping codes and
 * 0/1 flags in raw form for toOrderInfo to decode. The changes are few. A null
 * specialRequestTollFeeText becomes an empty string. Fraud violation nodes are converted one by
 * one with toInt into a new ArrayList. The pbDetails field displaySubTotal feeds displaySubtotal.
 * The geofence isLoading and isUnloading flags lose their prefix. The pooled order block is always
 * wrapped. Nested lists are mapped in their original order, and optional blocks such as price,
 * pbDetails, itemInfo, editOrderInfo and the loading limits stay null when the raw block is null.
 */
fun OrderInfoRawResponse.mapOrderInfo(): OrderInfoDataResponse =
    OrderInfoDataResponse(
        subset = subset,
        orderSubset = orderSubset,
        orderFlowType = orderFlowType,
        addrInfo = addrInfo.map { raw ->
            OrderInfoDataResponse.AddressInfo(
                name = raw.name,
                address = raw.address,
                cityId = raw.cityId,
                districtName = raw.districtName,
                districtId = raw.districtId,
                latLng = OrderInfoDataResponse.AddressInfo.LatLng(
                    lat = raw.latLng.lat,
                    lon = raw.latLng.lon
                ),
                contactName = raw.contactName,
                contactPhoneNo = raw.contactPhoneNo,
                houseNumber = raw.houseNumber,
                placeId = raw.placeId,
                proofOfDelivery = raw.proofOfDelivery.let {
                    // proofOfDelivery is copied without a null check, so each raw address carries
                    // it. proof, its supplement and deliveryCodeInfo are optional and copied only
                    // when present. addressId, addressType and mappingId keep their raw values,
                    // leaving the empty-string default and the type lookup to toOrderInfo.
                    OrderInfoDataResponse.AddressInfo.ProofOfDelivery(
                        signedBy = it.signedBy,
                        createTime = it.createTime,
                        status = it.status
                    )
                },
                proof = raw.proof?.let { proofRaw ->
                    OrderInfoDataResponse.AddressInfo.Proof(
                        status = proofRaw.status,
                        supplement = proofRaw.supplement?.let { supp ->
                            OrderInfoDataResponse.AddressInfo.Proof.Supplement(signedBy = supp.signedBy)
                        },
                        submittedAt = proofRaw.submittedAt
                    )
                },
                node = raw.node,
                cashPaymentStopLabel = raw.cashPaymentStopLabel,
                gpsViolation = raw.gpsViolation,
                addressId = raw.addressId,
                addressType = raw.addressType,
                calledUserAt = raw.calledUserAt,
                deliveryCodeInfo = raw.deliveryCodeInfo?.let { codeRaw ->
                    OrderInfoDataResponse.AddressInfo.DeliveryCode(
                        value = codeRaw.value,
                        status = codeRaw.status
                    )
                },
                arrivedAt = raw.arrivedAt,
                mappingId = raw.mappingId
            )
        },
        orderTime = orderTime,
        orderCompleteTime = orderCompleteTime,
        isFavorite = isFavorite,
        status = status,
        cancelDisplayKey = cancelDisplayKey,
        totalPriceFen = totalPriceFen,
        totalDistance = totalDistance,
        estimatedTravelTime = estimatedTravelTime,
        actualTravelDistance = actualTravelDistance,
        actualTravelTime = actualTravelTime,
        price = price?.map { raw ->
            OrderInfoDataResponse.Price(
                type = raw.type,
                payStatus = raw.payStatus
            )
        },
        pbDetails = pbDetails?.let { raw ->
            OrderInfoDataResponse.PbDetailsDataInfo(
                categories = raw.categories?.map { c ->
                    OrderInfoDataResponse.PbDetailsDataInfo.PbDetailsCategoryDataInfo(
                        key = c.key,
                        title = c.title,
                        remark = c.remark,
                        subTotal = c.subTotal,
                        displaySubtotal = c.displaySubTotal,
                        items = c.items?.map { i ->
                            OrderInfoDataResponse.PbDetailsDataInfo.PbDetailsCategoryDataInfo.PbDetailsItemDataInfo(
                                displayValue = i.displayValue,
                                name = i.name,
                                remark = i.remark
                            )
                        }
                    )
                },
                driverEarningText = raw.driverEarningText,
                driverEarning = raw.driverEarning,
                orderEarningText = raw.orderEarningText,
                orderEarning = raw.orderEarning,
                orderEarningLabel = raw.orderEarningLabel,
            )
        },
        priceBreakdown = OrderInfoDataResponse.PriceBreakdown(
            categories = priceBreakdown.categories.map { raw ->
                OrderInfoDataResponse.PriceBreakdown.Category(
                    key = raw.key,
                    title = raw.title,
                    remark = raw.remark,
                    subTotal = raw.subTotal,
                    items = raw.items.map { item ->
                        OrderInfoDataResponse.PriceBreakdown.Item(
                            name = item.name,
                            key = item.key,
                            type = item.type,
                            remark = item.remark,
                            valueFen = item.valueFen
                        )
                    }
                )
            }
        ),
        driverPriceDisplay = driverPriceDisplay,
        remark = remark,
        uuid = uuid,
        cityId = cityId,
        userName = userName,
        userAvatar = userAvatar,
        specReqPriceItems = specReqPriceItems.map { raw ->
            OrderInfoDataResponse.SpecReqPriceItem(
                imageUrl = raw.imageUrl,
                itemName = raw.itemName,
                name = raw.name
            )
        },
        specialRequestTollFeeText = specialRequestTollFeeText.orEmpty(),
        vehicleStdPriceItems = vehicleStdPriceItems.map { raw ->
            OrderInfoDataResponse.VehicleStdPriceItem(
                name = raw.name
            )
        },
        priceCashFeeFen = priceCashFeeFen,
        driverTotalEarningFenV2 = driverTotalEarningFenV2,
        vehicleTypeName = vehicleTypeName,
        confirmingPriceFen = confirmingPriceFen,
        payType = payType,
        orderType = orderType,
        displayId = displayId,
        vehicleId = vehicleId,
        itemInfo = itemInfo?.let { raw ->
            OrderInfoDataResponse.Item(
                categories = raw.categories,
                customCategory = raw.customCategory,
                handling = raw.handling,
                customHandling = raw.customHandling,
                totalSize = raw.totalSize,
                weight = raw.weight,
                quantity = raw.quantity,
                photos = raw.photos
            )
        },
        planType = planType,
        fraudOrderInfo = OrderInfoDataResponse.FraudOrderInfo(
            status = fraudOrderInfo.status,
            appealDeadline = fraudOrderInfo.appealDeadline,
            fraudType = fraudOrderInfo.fraudType,
            violationNodes = ArrayList<Int>().also { list ->
                fraudOrderInfo.violationNodes.forEach { node -> list.add(node.toInt()) }
            }
        ),
        refundStatus = refundStatus,
        userTel = userTel,
        smsTel = smsTel,
        pickupType = pickupType,
        enableComplaintEntrance = enableComplaintEntrance,
        chatGracePeriod = chatGracePeriod,
        canRate = canRate,
        ratingComment = OrderInfoDataResponse.RatingComment(
            rating = ratingComment.rating
        ),
        stepNode = stepNode,
        inNode = inNode,
        hasNextLoading = hasNextLoading,
        beforeLoadingUiType = beforeLoadingUiType,
        userSendBillStatus = userSendBillStatus,
        startLoadingLimit = startLoadingLimit?.let { raw ->
            OrderInfoDataResponse.LoadingLimit(
                x = raw.x,
                k = raw.k,
                z = raw.z,
                y = raw.y
            )
        },
        completeUnloadingLimit = completeUnloadingLimit?.let { raw ->
            OrderInfoDataResponse.LoadingLimit(
                x = raw.x,
                k = raw.k,
                z = raw.z,
                y = raw.y
            )
        },
        hasPrepareLoading = hasPrepareLoading,
        loadedPicLimit = loadedPicLimit,
        isOpenCancelOrder = isOpenCancelOrder,
        cancelOrderEndGracePeriod = cancelOrderEndGracePeriod,
        isProofOfDeliveryRequired = isProofOfDeliveryRequired,
        isDeliveryCodeRequired = isDeliveryCodeRequired,
        isPhotoTakingRequired = isPhotoTakingRequired,
        addonFeeFlowFlag = addonFeeFlowFlag,
        clientType = clientType,
        infoMessages = infoMessages.map { raw ->
            OrderInfoDataResponse.InfoMessage(
                key = raw.key,
                message = raw.message,
                url = raw.url
            )
        },
        cashPaymentStopEditHint = cashPaymentStopEditHint,
        isHighPrice = isHighPrice,
        deductCancellationFee = deductCancellationFee,
        cancellationFeeFen = cancellationFeeFen,
        cancelFeeIncludeType = cancelFeeIncludeType,
        longHaulAdvantageBannerMessage = longHaulAdvantageBannerMessage,
        returnOrder = returnOrder,
        infractionInfo = OrderInfoDataResponse.Infraction(
            status = infractionInfo.status,
            violationNo = infractionInfo.violationNo,
            reviewDays = infractionInfo.reviewDays,
            expiryDays = infractionInfo.expiryDays
        ),
        editOrderInfo = editOrderInfo?.let { raw ->
            OrderInfoDataResponse.EditOrderInfo(
                type = raw.type,
                requiredToPrompt = raw.requiredToPrompt,
                bannerDescription = raw.bannerDescription,
                header = raw.header,
                title = raw.title,
                summary = raw.summary,
                summaryBrief = raw.summaryBrief,
                updatedCategoryCount = raw.updatedCategoryCount,
                ongoingOrderCount = raw.ongoingOrderCount,
                isDeliveryItemPhotoUpdated = raw.isDeliveryItemPhotoUpdated,
                isAddressUpdated = raw.isAddressUpdated,
                isOrderEditInProgress = raw.isOrderEditInProgress,
                details = raw.details.map { rawDetailInfo ->
                    OrderInfoDataResponse.EditOrderInfo.Detail(
                        markerType = rawDetailInfo.markerType,
                        title = rawDetailInfo.title,
                        newPickUpTime = rawDetailInfo.newPickUpTime,
                        items = rawDetailInfo.items.map { rawDetail ->
                            when (rawDetail) {
                                // Each raw item kind maps to the DetailContent of the same kind,
                                // and Empty, a single object, is matched by equality. The image
                                // kind's raw values field feeds value. Keys and marker types stay
                                // as raw strings here, and toOrderInfo resolves them. As in
                                // toOrderInfo, the when has no else branch, so a new raw item kind
                                // needs a branch before this compiles.
                                OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.Empty ->
                                    OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.EmptyContent

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.DateTimeRawInfo ->
                                    OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.DateTime(
                                        isRemoved = rawDetail.isRemoved,
                                        key = rawDetail.key,
                                        value = rawDetail.value
                                    )

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.ImageRawInfo ->
                                    OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.Image(
                                        isRemoved = rawDetail.isRemoved,
                                        key = rawDetail.key,
                                        value = rawDetail.values
                                    )

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.TextRawInfo ->
                                    OrderInfoDataResponse.EditOrderInfo.Detail.DetailContent.Text(
                                        isRemoved = rawDetail.isRemoved,
                                        key = rawDetail.key,
                                        value = rawDetail.value
                                    )
                            }
                        }
                    )
                }
            )
        },
        lbsMessage = OrderInfoDataResponse.LBSMessage(
            pathId = lbsMessage.pathId
        ),
        geofenceCheck = OrderInfoDataResponse.GeofenceCheck(
            loadingGeofenceCheck = geofenceCheck.isLoadingGeofenceCheck,
            loadingGeofenceRadius = geofenceCheck.loadingGeofenceRadius,
            unloadingGeofenceCheck = geofenceCheck.isUnloadingGeofenceCheck,
            unloadingGeofenceRadius = geofenceCheck.unloadingGeofenceRadius
        ),
        rejectType = rejectType,
        orderPricingModel = orderPricingModel,
        saverTranslationConfig = OrderInfoDataResponse.SaverTranslationDataResponse(
            labelName = saverTranslationConfig.labelName,
            dialogTitle = saverTranslationConfig.dialogTitle,
            dialogContent = saverTranslationConfig.dialogContent
        ),
        maskedAddress = maskedAddress,
        maskedRemark = maskedRemark,
        pooledOrderDataResponse = ItemsAndTimestamp(
            items = pooledOrderRawDataResponse?.bundleOrderList?.map { bundleOrder ->
                BundleOrderDataResponse(
                    orderUuid = bundleOrder.orderUuid,
                    orderDisplayId = bundleOrder.orderDisplayId,
                    remarks = bundleOrder.remarks,
                    status = bundleOrder.status,
                    contactName = bundleOrder.contactName,
                    userPhoneNo = bundleOrder.userPhoneNo,
                    stops = bundleOrder.stops?.map {
                        // Stops keep their order and raw addressId, and a missing stop list stays
                        // null. The pooled block is always wrapped in ItemsAndTimestamp, even when
                        // the raw response has none; in that case items and timestamp are both
                        // null, and toOrderInfo turns this into an empty bundle list with a null
                        // complete time. Each bundle's itemInfo is likewise always built here,
                        // with null fields when the raw one is absent, so toOrderInfo always
                        // creates an item info object for it.
                        BundleOrderDataResponse.BundleOrderAddressDataResponse(addressId = it.addressId)
                    },
                    itemInfo = BundleOrderDataResponse.ItemInfoDataResponse(
                        weight = bundleOrder.itemInfo?.weight,
                        photo = bundleOrder.itemInfo?.photo,
                        size = bundleOrder.itemInfo?.size,
                    ),
                    preferredPickUpStartAt = bundleOrder.preferredPickUpStartAt,
                    preferredPickUpEndAt = bundleOrder.preferredPickUpEndAt,
                    preferredDropOffStartAt = bundleOrder.preferredDropOffStartAt,
                    preferredDropOffEndAt = bundleOrder.preferredDropOffEndAt,
                    completedAt = bundleOrder.completedAt,
                )
            },
            timestamp = pooledOrderRawDataResponse?.preferredCompleteTime
        ),
        autoCompleteTriggerTime = autoCompleteTriggerTime,
        orderPlanType = orderPlanType,
        brokeragePrice = brokeragePrice,
        canceledStopCount = canceledStopCount,
        bizLine = bizLine,
        pricingModel = pricingModel,
        srTag = srTag,
        isAllowedTripSafetyReport = isAllowedTripSafetyReport
    )

/** The response-to-entity mapping, called on the mapper by name. */
object OrderInfoMapper {
    // Forwards to the top-level toOrderInfo. The package-qualified name is needed because inside
    // this object a bare toOrderInfo(response) would resolve to this member and call itself
    // without end.
    fun toOrderInfo(response: OrderInfoDataResponse): OrderInfo = app.driver.toOrderInfo(response)
}
