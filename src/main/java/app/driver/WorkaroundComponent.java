/*
 * Declares a WorkaroundScope injection contract for six kinds of objects and the Builder that
 * creates it. Static builder() hands out the Builder from SmsVerificationPinComponentFactory, and
 * the Builder's component and appComponent defaults forward to setComponent, so any of the three
 * names can supply the AppComponent before build.
 */
package app.driver;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.app_common.paladin.EventTrackerModule;
import com.garterio.app_common.paladin.PushSoundSettingModule;
import com.garterio.app_common.paladin.module.OTPModule;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.common_android.sms.SmsVerificationPinBroadcastReceiver;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.WorkaroundScope;

@WorkaroundScope
public interface WorkaroundComponent {

    void injectOrderPickUpDistanceHelper(OrderPickUpDistanceHelper orderPickUpDistanceHelper);

    void injectPushSoundSettingModule(PushSoundSettingModule pushSoundSettingModule);

    void injectEventTrackerModule(EventTrackerModule eventTrackerModule);

    void injectOtpModule(OTPModule otpModule);


    void injectHtmlUriUtils(HtmlUriUtils htmlUriUtils);

    /** injectHtmlUriUtils under the name HtmlUriUtils calls. */
    default void inject(HtmlUriUtils htmlUriUtils) {
        injectHtmlUriUtils(htmlUriUtils);
    }

    void injectSmsVerificationPinReceiver(SmsVerificationPinBroadcastReceiver smsVerificationPinBroadcastReceiver);

    /** The builder SmsVerificationPinComponentFactory makes; OrderPickUpDistanceHelper starts from here. */
    static Builder builder() {
        // Each call returns a new builder.
        return SmsVerificationPinComponentFactory.builder();
    }

    interface Builder {

        Builder setComponent(AppComponent component);

        /** setComponent under the names its callers use (OrderPickUpDistanceHelper, HtmlUriUtils). */
        default Builder component(AppComponent component) {
            return setComponent(component);
        }

        /**
         * The builder from SmsVerificationPinComponentFactory overrides this default with its own
         * appComponent, and its setComponent calls back into that override, so no call loop
         * arises.
         */
        default Builder appComponent(AppComponent component) {
            return setComponent(component);
        }

        WorkaroundComponent build();
    }
}
