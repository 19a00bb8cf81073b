package app.driver

import com.garterio.app_common.entity.Payment
import javax.inject.Inject

/**
 * A saved card of the payment page as the payment sheets show it. PaymentRepositoryImpl keeps each
 * card's fields in a PolicyItem (contract number as title, sign type as subtitle, and so on); this
 * reads them back under the card's own names.
 */
class PaymentCardMapper @Inject constructor() : SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard> {

    override suspend fun transform(from: PolicyGroup.PolicyItem): Payment.PaymentCard = Payment.PaymentCard(
        contractNo = from.title,
        signType = from.subtitle,
        assetProductCode = from.description,
        channelType = from.summary,
        i18nData = Payment.PaymentCard.I18NData(text = from.notice.text, tips = from.notice.tips),
        binCode = from.linkText,
        lastFour = from.linkUrl,
        bankName = from.checkedText,
        validDate = from.agreeText,
        cardScheme = from.disagreeText,
        schemeIconUrl = from.hint,
        icon = from.footer,
        channelName = from.buttonText,
        validStatus = from.extraInfo,
    )
}
