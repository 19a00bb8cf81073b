package app.driver

/**
 * Holds one entry config per item in data, each with its own channel list.
 */
data class PaymentEntryConfigDataResponse(
    val data: List<PaymentEntryConfigData>,
) {
    data class PaymentEntryConfigData(
        val bizType: String,
        val entryKey: String,
        val i18nJson: String,
        val channelConfig: List<ChannelConfig>,
    ) {
        /**
         * A channel carries its own i18nJson, separate from the enclosing entry's i18nJson.
         */
        data class ChannelConfig(
            val assetProductCode: String,
            val newBadge: String,
            val channelType: String,
            val i18nJson: String,
            val icon: String,
            val signType: String,
        )
    }
}
