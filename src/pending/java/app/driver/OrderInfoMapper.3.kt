package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse

fun OrderInfoRawResponse.mapOrderInfo(): OrderInfo =
    OrderInfo(
        subset = subset,
        orderSubset = orderSubset,
        orderFlowType = orderFlowType,
        addressList = addrInfo.map { raw ->
            OrderInfo.AddressInfo(
                name = raw.name,
                address = raw.address,
                cityId = raw.cityId,
                districtName = raw.districtName,
                districtId = raw.districtId,
                latLng = OrderInfo.AddressInfo.LatLng(
                    lat = raw.latLng.latitude,
                    lng = raw.latLng.longitude
                ),
                contactName = raw.contactName,
                contactPhoneNo = raw.contactPhoneNo,
                houseNumber = raw.houseNumber,
                placeId = raw.placeId,
                proofOfDelivery = raw.proofOfDelivery.let {
                    // proofOfDelivery is unwrapped with let rather than the safe call used for
                    // proof, so it is always mapped and the result is never null.
                    OrderInfo.AddressInfo.ProofOfDelivery(
                        signedBy = it.signedBy,
                        createTime = it.createTime,
                        status = it.status
                    )
                },
                proof = raw.proof?.let { proofRaw ->
                    OrderInfo.AddressInfo.Proof(
                        status = proofRaw.status,
                        supplement = proofRaw.supplement?.let { supp ->
                            OrderInfo.AddressInfo.Proof.Supplement(signedBy = supp.signedBy)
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
                    OrderInfo.AddressInfo.DeliveryCode(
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
            OrderInfo.Price(
                type = raw.type,
                payStatus = raw.payStatus
            )
        },
        pbDetails = pbDetails?.let { raw ->
            OrderInfo.PbDetailsData(
                categories = raw.categories?.map { c ->
                    OrderInfo.PbDetailsData.PbDetailsCategory(
                        key = c.key,
                        title = c.title,
                        remark = c.remark,
                        subTotal = c.subTotal,
                        displaySubtotal = c.displaySubtotal,
                        items = c.items?.map { i ->
                            OrderInfo.PbDetailsData.PbDetailsCategory.PbDetailsItem(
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
        priceBreakdown = OrderInfo.PriceBreakdown(
            categories = priceBreakdown.categories.map { raw ->
                OrderInfo.PriceBreakdown.PriceCategory(
                    key = raw.key,
                    title = raw.title,
                    remark = raw.remark,
                    subTotal = raw.subTotal,
                    items = raw.items.map { item ->
                        OrderInfo.PriceBreakdown.PriceBreakdownItem(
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
            OrderInfo.SpecReqPriceItem(
                imageUrl = raw.imageUrl,
                itemName = raw.itemName,
                name = raw.name
            )
        },
        specialRequestTollFeeText = specialRequestTollFeeText.orEmpty(),
        vehicleStdPriceItems = vehicleStdPriceItems.map { raw ->
            OrderInfo.VehicleStdPriceItem(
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
        cargoItem = itemInfo?.let { raw ->
            OrderInfo.CargoItem(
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
        fraudOrderInfo = OrderInfo.FraudOrderInfo(
            fraudStatus = fraudOrderInfo.status,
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
        ratingComment = OrderInfo.RatingComment(
            rating = ratingComment.rating
        ),
        stepNode = stepNode,
        inNode = inNode,
        hasNextLoading = hasNextLoading,
        beforeLoadingUiType = beforeLoadingUiType,
        userSendBillStatus = userSendBillStatus,
        startLoadingLimit = startLoadingLimit?.let { raw ->
            OrderInfo.LoadingLimit(
                firstLimit = raw.firstLimit,
                secondLimit = raw.secondLimit,
                thirdLimit = raw.thirdLimit,
                fourthLimit = raw.fourthLimit
            )
        },
        completeUnloadingLimit = completeUnloadingLimit?.let { raw ->
            OrderInfo.LoadingLimit(
                firstLimit = raw.firstLimit,
                secondLimit = raw.secondLimit,
                thirdLimit = raw.thirdLimit,
                fourthLimit = raw.fourthLimit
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
            OrderInfo.InfoMessage(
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
        infractionInfo = OrderInfo.Infraction(
            level = infractionInfo.level,
            message = infractionInfo.message,
            count = infractionInfo.count,
            limit = infractionInfo.limit
        ),
        editOrderInfo = editOrderInfo?.let { raw ->
            OrderInfo.EditOrderInfo(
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
                    OrderInfo.EditOrderInfo.Detail(
                        markerType = rawDetailInfo.markerType,
                        title = rawDetailInfo.title,
                        newPickUpTime = rawDetailInfo.newPickUpTime,
                        items = rawDetailInfo.items.map { rawDetail ->
                            when (rawDetail) {
                                // Empty is matched by equality, not with is, because it is a
                                // single object rather than a class with state.
                                OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.Empty ->
                                    OrderInfo.EditOrderInfo.Detail.DetailContent.EmptyContent

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.DateTimeRawInfo ->
                                    OrderInfo.EditOrderInfo.Detail.DetailContent.DateTimeContent(
                                        isRemoved = rawDetail.isRemoved,
                                        key = rawDetail.key,
                                        value = rawDetail.value
                                    )

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.ImageRawInfo ->
                                    OrderInfo.EditOrderInfo.Detail.DetailContent.ImageContent(
                                        isRemoved = rawDetail.isRemoved,
                                        key = rawDetail.key,
                                        value = rawDetail.values
                                    )

                                is OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.TextRawInfo ->
                                    OrderInfo.EditOrderInfo.Detail.DetailContent.TextContent(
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
        lbsMessage = OrderInfo.LbsMessage(
            pathId = lbsMessage.pathId
        ),
        geofenceCheck = OrderInfo.GeofenceCheck(
            isLoadingGeofenceCheck = geofenceCheck.isLoadingGeofenceCheck,
            loadingGeofenceRadius = geofenceCheck.loadingGeofenceRadius,
            isUnloadingGeofenceCheck = geofenceCheck.isUnloadingGeofenceCheck,
            unloadingGeofenceRadius = geofenceCheck.unloadingGeofenceRadius
        ),
        rejectType = rejectType,
        orderPricingModel = orderPricingModel,
        saverTranslationConfig = OrderInfo.SaverTranslationConfig(
            labelName = saverTranslationConfig.labelName,
            dialogTitle = saverTranslationConfig.dialogTitle,
            dialogContent = saverTranslationConfig.dialogContent
        ),
        maskedAddress = maskedAddress,
        maskedRemark = maskedRemark,
        pooledOrderData = ItemsAndTimestamp(
            items = pooledOrderRawDataResponse?.bundleOrders?.map { bundleOrder ->
                BundleOrderDataResponse(
                    orderUuid = bundleOrder.orderUuid,
                    orderDisplayId = bundleOrder.orderDisplayId,
                    remarks = bundleOrder.remarks,
                    status = bundleOrder.status,
                    contactName = bundleOrder.contactName,
                    userPhoneNo = bundleOrder.userPhoneNo,
                    stops = bundleOrder.stops?.map {
                        // Only addressId is kept from each stop. A null stops list stays null
                        // instead of becoming empty.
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
            timestamp = pooledOrderRawDataResponse?.timestamp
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
