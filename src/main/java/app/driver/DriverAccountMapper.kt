/*
 * Converts driver account data in both directions between the nullable local response and
 * DriverAccountInfoData. toDriverAccountInfo replaces missing scalars with fallbacks and missing
 * lists with empty lists, but leaves some nested objects null. toResponse copies the values back
 * without restoring nulls, so a fallback returns as a real value. The DriverAccountMapper object
 * wraps both extension functions as plain calls. The two functions pair the same fields, so a
 * field added or renamed in one must be mirrored in the other.
 */
package app.driver

import com.garterio.global.driver.local.driver.LocalDriverAccountInfoDataResponse

/**
 * Maps the nullable local response to DriverAccountInfoData by replacing nulls with fixed fallbacks.
 * Most numbers fall back to 0 and strings to "", but width and fee fall back to -1f, retry to -1,
 * and classification to "unclassified", so those sentinels differ from a real zero.
 */
fun LocalDriverAccountInfoDataResponse.toDriverAccountInfo(): DriverAccountInfoData{
    // Several fields change name on the way: extraFee becomes amount, amount becomes deadline,
    // deadline becomes cardToken, sortValue becomes sort, classification becomes extra and
    // extraText becomes extraTwo. toResponse maps each of these back to its source field, so edits
    // to one side must follow the same pairing.
    return DriverAccountInfoData(
        driverType = driverType ?: 0,
        rating = rating ?: 0f,
        status = status ?: 0,
        firstName = firstName ?: "",
        verified = verified ?: 0,
        active = active ?: 0,
        level = level ?: 0,
        vehicleName = vehicleName ?: "",
        vehicleNumber = vehicleNumber ?: "",
        createdAt = createdAt ?: 0L,
        updatedAt = updatedAt ?: 0L,
        driverQuality = driverQuality?.let {
            // A missing driverQuality stays null rather than getting a default. When it is
            // present, only level falls back to 0, and score and samples pass through unchanged.
            DriverAccountInfoData.DriverQuality(
                it.score,
                it.level ?: 0,
                it.samples
            )
        },
        displayAccountStatus = displayAccountStatus?.let {
            // A missing status stays null, and so do missing details inside it. The nested values
            // are copied as they are, with no fallbacks.
            DriverAccountInfoData.DisplayedAccountStatus(
                text = it.text,
                details = it.details?.let { d ->
                    DriverAccountInfoData.DisplayedAccountStatus.DisplayedAccountStatusDetails(
                        headline = d.headline,
                        subtitle = d.subtitle,
                        hint = d.hint,
                        timestamp = d.timestamp,
                        footer = d.footer
                    )
                },
                visible = it.visible
            )
        },
        onboardingInfo = onboardingInfo?.let {
            // Unlike the other nested objects, onboardingInfo is never null in the result. A
            // missing one becomes OnboardingInfo() built with that class's defaults.
            DriverAccountInfoData.OnboardingInfo(
                name = it.name,
                email = it.email,
                phone = it.phone
            )
        } ?: DriverAccountInfoData.OnboardingInfo(),
        balanceType = balanceType ?: 0,
        score = score ?: 0,
        title = title ?: "",
        count = count ?: 0,
        note = note ?: "",
        city = city ?: "",
        country = country ?: "",
        region = region ?: "",
        pageNo = pageNo ?: 0,
        pageSize = pageSize ?: 0,
        width = width ?: -1f,
        height = height ?: 0f,
        address = address ?: "",
        postcode = postcode ?: "",
        grade = grade ?: 0,
        description = description ?: "",
        fee = fee ?: -1f,
        amount = extraFee ?: 0f,
        bankName = bankName ?: "",
        bankAccount = bankAccount ?: "",
        flagA = flagA ?: 0,
        flagB = flagB ?: 0,
        flagC = flagC ?: 0,
        flagD = flagD ?: 0,
        tags = tags ?: emptyList(),
        typeCode = typeCode ?: 0,
        code = code ?: "",
        label = label ?: "",
        groupTitle = groupTitle ?: "",
        sort = sortValue ?: 0,
        url = url ?: "",
        iconUrl = iconUrl ?: "",
        imageUrl = imageUrl ?: "",
        remark = remark ?: "",
        paymentMethod = paymentMethod ?: 0,
        deadline = amount ?: 0L,
        retry = retry ?: -1,
        cardToken = deadline ?: "",
        cardNo = cardNo ?: "",
        cardHolder = cardHolder ?: "",
        cardType = cardType ?: "",
        cardExpiry = cardExpiry ?: "",
        cardIssuer = cardIssuer ?: "",
        cardBrand = cardBrand ?: "",
        programs = this.programList?.map {
            // A null programList or a null items list becomes an empty list. Each item field is
            // then defaulted separately, so an item that has only a name gets description "", type
            // 0, amount 0, unit "" and sort 0.
            DriverAccountInfoData.ProgramListEntity2(
                programName = it.programName ?: "",
                items = it.items?.map { item ->
                    DriverAccountInfoData.ProgramListEntity2.ProgramDetailItem2(
                        description = item.description ?: "",
                        name = item.name ?: "",
                        type = item.type ?: 0,
                        remark = item.remark ?: "",
                        amount = item.amount ?: 0,
                        unit = item.unit ?: "",
                        sort = item.sort ?: 0
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        total = total ?: 0,
        offset = offset ?: 0,
        limit = limit ?: 0,
        withdrawal = depositWithdrawal?.let {
            // Only the amount is carried into DepositWithdrawal. A missing depositWithdrawal
            // leaves withdrawal null.
            DriverAccountInfoData.DepositWithdrawal(it.amount)
        },
        extra = classification ?: "unclassified",
        extraTwo = extraText ?: "",
        enabled = enabled
    )
}

/**
 * Because fallbacks were written in place of nulls, a round trip is not an identity. For example,
 * a response with a null rating comes back with rating 0f, a null width comes back as -1f and a
 * null classification comes back as "unclassified".
 */
fun DriverAccountInfoData.toResponse(): LocalDriverAccountInfoDataResponse {
    // depositWithdrawal and flagB keep the response's defaults
    return LocalDriverAccountInfoDataResponse(
        driverType = driverType,
        rating = rating,
        status = status,
        firstName = firstName,
        verified = verified,
        active = active,
        level = level,
        vehicleName = vehicleName,
        vehicleNumber = vehicleNumber,
        createdAt = createdAt,
        updatedAt = updatedAt,
        driverQuality = driverQuality?.let {
            // Rebuilds the nested response types field by field. The nested DriverAccountInfoData
            // objects and the local response types are separate classes and are never shared.
            LocalDriverAccountInfoDataResponse.DriverQuality(
                score = it.score,
                level = it.level,
                samples = it.samples
            )
        },
        displayAccountStatus = displayAccountStatus?.let {
            // A null status or null details stays null here, mirroring the forward mapping.
            LocalDriverAccountInfoDataResponse.DisplayAccountStatus(
                text = it.text,
                details = it.details?.let { d ->
                    LocalDriverAccountInfoDataResponse.DisplayAccountStatus.DisplayAccountStatusDetails(
                        headline = d.headline,
                        subtitle = d.subtitle,
                        hint = d.hint,
                        timestamp = d.timestamp,
                        footer = d.footer
                    )
                },
                visible = it.visible
            )
        },
        onboardingInfo = onboardingInfo.let {
            // A plain let with no safe call means an OnboardingInfo is always built. A response
            // that had none before the round trip therefore gains one holding the default values.
            LocalDriverAccountInfoDataResponse.OnboardingInfo(
                name = it.name,
                email = it.email,
                phone = it.phone
            )
        },
        balanceType = balanceType,
        score = score,
        title = title,
        count = count,
        note = note,
        city = city,
        country = country,
        region = region,
        pageNo = pageNo,
        pageSize = pageSize,
        width = width,
        height = height,
        address = address,
        postcode = postcode,
        grade = grade,
        description = description,
        fee = fee,
        extraFee = amount,
        bankName = bankName,
        bankAccount = bankAccount,
        flagA = flagA,
        flagC = flagC,
        flagD = flagD,
        tags = tags,
        typeCode = typeCode,
        code = code,
        label = label,
        groupTitle = groupTitle,
        sortValue = sort,
        url = url,
        iconUrl = iconUrl,
        imageUrl = imageUrl,
        remark = remark,
        paymentMethod = paymentMethod,
        amount = deadline,
        retry = retry,
        deadline = cardToken,
        cardNo = cardNo,
        cardHolder = cardHolder,
        cardType = cardType,
        cardExpiry = cardExpiry,
        cardIssuer = cardIssuer,
        cardBrand = cardBrand,
        programList = programs.map {
            // programs is mapped without a null check, so a programList that was null in the
            // original response comes back as an empty list. Item fields are copied as they are,
            // including the fallbacks.
            LocalDriverAccountInfoDataResponse.ProgramListEntity(
                programName = it.programName,
                items = it.items.map { item ->
                    LocalDriverAccountInfoDataResponse.ProgramListEntity.ProgramDetailItem(
                        name = item.name,
                        description = item.description,
                        type = item.type,
                        unit = item.unit,
                        amount = item.amount,
                        remark = item.remark,
                        sort = item.sort
                    )
                }
            )
        },
        total = total,
        offset = offset,
        limit = limit,
        classification = extra,
        extraText = extraTwo,
        enabled = enabled
    )
}

/** The two mappings in the object form that LocalDriverAccountStore calls. */
object DriverAccountMapper {
    /**
     * Delegates to the extension function, so both call styles share one mapping.
     */
    fun toDriverAccountInfo(response: LocalDriverAccountInfoDataResponse): DriverAccountInfoData =
        response.toDriverAccountInfo()

    /**
     * Delegates to the extension function, so the object form and the extension form cannot drift
     * apart.
     */
    fun toResponse(info: DriverAccountInfoData): LocalDriverAccountInfoDataResponse = info.toResponse()
}
