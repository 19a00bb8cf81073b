/*
 * Models a payment entry config response as a list of entries, each holding a biz type, entry key,
 * localized JSON and its channel configs. Each level's companion invoke takes differently named
 * parameters and forwards them to the constructor unchanged.
 */
package app.driver

data class PaymentEntryConfigDataResponse(
    val data: List<PaymentEntryConfigData>,
) {
    data class PaymentEntryConfigData(
        val bizType: String,
        val entryKey: String,
        val i18nJson: String,
        val channelConfig: List<ChannelConfig>,
    ) {
        data class ChannelConfig(
            val assetProductCode: String,
            val newBadge: String,
            val channelType: String,
            val i18nJson: String,
            val icon: String,
            val signType: String,
        )
        {
            /**
             * Maps its six arguments one to one by position onto the fields, for example amountFen
             * becomes channelType and payerAccountId becomes icon, with no conversion or checks.
             */
            companion object {
                /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
                operator fun invoke(
                    chequeTypeName: String,
                    payerAccount: String,
                    amountFen: String,
                    lastFourDigits: String,
                    payerAccountId: String,
                    channelProductCode: String,
                ): ChannelConfig = ChannelConfig(
                    assetProductCode = chequeTypeName,
                    newBadge = payerAccount,
                    channelType = amountFen,
                    i18nJson = lastFourDigits,
                    icon = payerAccountId,
                    signType = channelProductCode,
                )
            }
        }

        /**
         * Maps the same way one level up: actionType to bizType, paymentType to entryKey, type to
         * i18nJson, and the list passed through as is.
         */
        companion object {
            /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
            operator fun invoke(
                actionType: String,
                paymentType: String,
                type: String,
                channelConfigList: List<ChannelConfig>,
            ): PaymentEntryConfigData = PaymentEntryConfigData(
                bizType = actionType,
                entryKey = paymentType,
                i18nJson = type,
                channelConfig = channelConfigList,
            )
        }
    }

    /**
     * Wraps the list as data without filtering it; an empty list gives a response with no entries.
     */
    companion object {
        /** Built under PaymentApiRepository's names (see PaymentRawAccessors.kt). */
        operator fun invoke(paymentConfigList: List<PaymentEntryConfigData>): PaymentEntryConfigDataResponse =
            PaymentEntryConfigDataResponse(data = paymentConfigList)
    }
}
