/*
 * Turns a payment entry config result into the app's payment entry config. transform casts its
 * input and calls toEntryConfig. That method copies the entry code and key, wraps the i18n name
 * and text, and maps each channel config into a new channel config, keeping their order. The
 * continuation is not used, and the result is returned directly.
 */
package app.driver;

import com.garterio.app_common.entity.Payment;
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import javax.inject.Inject;

public final class PaymentEntryConfigMapper implements SuspendTransform {
    @Inject
    public PaymentEntryConfigMapper() {
    }

    @Override
    public Object transform(Object input, Continuation continuation) {
        return toEntryConfig((PaymentEntryConfigResult.EntryConfig) input, continuation);
    }
    public Object toEntryConfig(PaymentEntryConfigResult.EntryConfig config, Continuation<? super Payment.PaymentEntryConfig> continuation){
        String entryCode = config.getEntryCode();
        String entryKey = config.getEntryKey();
        // getI18nData is called twice here and must not return null.
        String i18nKey = config.getI18nData().getName();
        String i18nText = config.getI18nData().getText();
        Payment.PaymentEntryConfig.I18NData i18NData = new Payment.PaymentEntryConfig.I18NData(i18nKey, i18nText);
        Iterable<PaymentEntryConfigResult.ChannelConfig> channelConfigs = config.getChannelConfigs();
        // The list is pre-sized to the collection's size, or to 10 when the iterable is not a
        // Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelConfigs, 10));

        for (Iterator it = channelConfigs.iterator(); it.hasNext(); ) {
            PaymentEntryConfigResult.ChannelConfig channelConfig = (PaymentEntryConfigResult.ChannelConfig) it.next();
            // Each channel's own i18n data is copied into a new I18NData, so a null i18n object on
            // any channel fails the whole mapping.
            arrayList.add(new Payment.PaymentEntryConfig.ChannelConfig(
                    channelConfig.getAssetProductCode(),
                    channelConfig.getNewBadge(),
                    channelConfig.getChannelType(),
                    new Payment.PaymentEntryConfig.I18NData(channelConfig.getI18nData().getName(), channelConfig.getI18nData().getText()),
                    channelConfig.getIcon(),
                    channelConfig.getSignType()
            ));
        }
        // With no channel configs the result holds an empty list, not null.
        return new Payment.PaymentEntryConfig(entryCode, entryKey, i18NData, (List) arrayList);
    }
}
