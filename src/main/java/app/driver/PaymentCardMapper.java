/*
 * Converts a policy item into a payment card for a suspend-style transform interface. transform
 * casts its input and delegates to toPaymentCard, which copies the item's text fields one for one.
 * The notice's text and tips go into a nested I18NData object. The continuation is accepted but
 * never used, and the card is returned directly.
 */
package app.driver;

import com.garterio.app_common.entity.Payment;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

public final class PaymentCardMapper implements SuspendTransform {
    @Inject
    public PaymentCardMapper() {
    }

    @Override
    public Object transform(Object input, Continuation continuation) {
        // A wrong input type fails here with ClassCastException before any field is read.
        return toPaymentCard((PolicyGroup.PolicyItem) input, continuation);
    }
    public Object toPaymentCard(PolicyGroup.PolicyItem item, Continuation<? super Payment.PaymentCard> continuation){
        String title = item.getTitle();
        String subtitle = item.getSubtitle();
        String description = item.getDescription();
        String summary = item.getSummary();
        // getNotice must not return null, because its getters are called with no check.
        String noticeKey =item.getNotice().getText();
        String noticeText =item.getNotice().getTips();
        Payment.PaymentCard.I18NData i18NData = new Payment.PaymentCard.I18NData(noticeKey,noticeText);
        String linkText = item.getLinkText();
        String linkUrl = item.getLinkUrl();
        String checkedText = item.getCheckedText();
        String agreeText = item.getAgreeText();
        String disagreeText = item.getDisagreeText();
        String hint = item.getHint();
        String footer = item.getFooter();
        String buttonText = item.getButtonText();
        String extraInfo = item.getExtraInfo();
        return new Payment.PaymentCard(title,subtitle,description,summary,i18NData,linkText,linkUrl,
                checkedText,agreeText,disagreeText,hint,footer,buttonText,extraInfo);
    }
}
