package app.driver

/**
 * PaymentCardListDataResponse
 */
data class PaymentCardListDataResponse(
    val cardList: List<Card>,
    val lastPaymentMethod: Card?
) {
    /**
     * Every field is non-null with no default, so a card entry must carry all fourteen values;
     * lastPaymentMethod reuses this same shape and may be null when no earlier method exists.
     */
    data class Card(
        val contractNo: String,           // 签约协议
        val signType: String,              // 签约方式
        val assetProductCode: String,      // 产品编码
        val channelType: String,           // 通道类型
        val i18nJson: String,              // 国际化标识
        val binCode: String,               // 卡bin代码
        val lastFour: String,              // 卡号后四位数
        val bankName: String,              // 银行名称
        val validDate: String,             // 有效日期
        val cardScheme: String,            // 卡支付类型
        val schemeIconUrl: String,         // 卡方案图标
        val icon: String,
        val channelName: String,           // 通道名
        val validStatus: String            // 通道有效状态
    )
    {
        companion object {
            /**
             * A card under the names PaymentApiRepository builds it with: field by field in
             * declaration order (assetProductCode in its own place), the same order as
             * PaymentCardListRawResponse.RawCard's accessors in PaymentRawAccessors.kt.
             */
            operator fun invoke(
                enableKycCut: String,
                assetProductCode: String,
                cardName: String,
                cardNo: String,
                cardNoLastFour: String,
                contractStatus: String,
                defaultFrozenAmountFen: String,
                kycFrozenAmountFen: String,
                kycName: String,
                kycNo: String,
                kycType: String,
                paymentMethod: String,
                supportChargeback: String,
                terminal: String
            ): Card = Card(
                contractNo = enableKycCut,
                signType = cardName,
                assetProductCode = assetProductCode,
                channelType = cardNo,
                i18nJson = cardNoLastFour,
                binCode = contractStatus,
                lastFour = defaultFrozenAmountFen,
                bankName = kycFrozenAmountFen,
                validDate = kycName,
                cardScheme = kycNo,
                schemeIconUrl = kycType,
                icon = paymentMethod,
                channelName = supportChargeback,
                validStatus = terminal
            )
        }
    }

    companion object {
        /** The list under the names PaymentApiRepository builds it with. */
        operator fun invoke(cardList: List<Card>, lastPayment: Card?): PaymentCardListDataResponse =
            PaymentCardListDataResponse(cardList = cardList, lastPaymentMethod = lastPayment)
    }
}
