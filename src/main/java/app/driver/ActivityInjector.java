/*
 * Declares an activity-scoped injection component: each inject overload fills the dependencies of
 * one screen, dialog or fragment type. A caller gets a Factory from factory(), binds an
 * ActivityModule and the AppComponent with bindModule and bindComponent or their aliases, calls
 * build(), and then passes the target object to the matching inject overload. The static entry
 * points only forward to ActivityComponents, so the concrete component comes from there. Java
 * picks an overload by the argument's static type, so the declared type of the reference decides
 * which inject method runs.
 */
package app.driver;

import com.garterio.app_common.activity.BasePaymentActivity;
import com.garterio.app_common.activity.TopUpWebViewActivity;
import com.garterio.app_common.activity.sticker.StickerAiCameraActivity;
import com.garterio.app_common.activity.sticker.StickerInstructionActivity;
import com.garterio.app_common.browser.SimpleWebBrowserActivity;
import com.garterio.app_common.browser.SimpleWebBrowserFragment;
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;
import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment;
import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog;
import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog;
import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingDialogFragment;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.manager.LocalLocationDialog;
import com.garterio.app_common.maskAddress.BottomMaskingDialog;
import com.garterio.app_common.web.WebViewActivity;
import com.garterio.app_common.web.WebviewCarStickerActivity;
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserActivity;
import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity;
import com.garterio.app_common.web.genesys.GenesysWebActivity;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;
import com.garterio.app_common.web.helpcenter.HelpCenterWebActivity;
import com.garterio.app_common.web.membership.MembershipWebActivity;
import com.garterio.app_common.web.news.NewsDetailWebActivity;
import com.garterio.app_common.web.referral.ReferralProgramWebActivity;
import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingActivity;
import com.garterio.app_common.web.vehicle.VehicleChangeWebActivity;
import com.garterio.common_android.activity.AppCompatNotificationActivity;
import com.garterio.common_android.activity.GlobalWebViewNotificationActivity;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.dialog.PenalizedDialogFragment;

/**
 * Scoped bindings are shared within one built component, so each build() result keeps its own
 * activity-scoped instances.
 */
@ActivityScope
public interface ActivityInjector {

    /** The component factory, as TopUpWebViewActivity asks for it (ActivityComponents.factory()). */
    static ActivityInjector.Factory factory() {
        // Pure forwarding with no caching here, so each call returns whatever
        // ActivityComponents.factory() hands back at that moment.
        return ActivityComponents.factory();
    }

    /** The same builder under the name StickerInstructionActivity and VehicleChangeWebActivity call. */
    static ActivityComponents.Builder builder() {
        // The cast requires ActivityComponents.builder() to return an ActivityComponents.Builder;
        // any other type fails here with ClassCastException.
        return (ActivityComponents.Builder) ActivityComponents.builder();
    }

  void inject(SimpleWebBrowserFragment element);

  void inject(AdvertisementDialogFragment element);

  void inject(PaymentWaitingDialogFragment element);

  void inject(TopUpAmountDialogFragment element);

  void inject(BottomMaskingDialog element);

  /**
   * An activity held as a BaseMvvmActivity reference lands on this overload even if a more
   * specific overload below exists for its concrete class.
   */
  void inject(BaseMvvmActivity element);

  void inject(PenalizedDialogFragment element);

  void inject(OrderEditReminderDialogFragment element);

  void inject(GracePeriodDocWebActivity element);

  void inject(HelpCenterWebActivity element);

  void inject(MembershipWebActivity element);

  void inject(BasePaymentActivity element);

  void inject(StickerInstructionActivity element);

  void inject(AddPaymentMethodDialog element);

  void inject(WebViewActivity element);

  void inject(WebviewCarStickerActivity element);

  void inject(DriverKitWebBrowserActivity element);

  void inject(FraudOrderAppealWebActivity element);

  void inject(WebviewRideHailingOnboardingActivity element);

  void inject(TopUpWebViewActivity element);

  void inject(SimpleWebBrowserActivity element);

  void inject(PaymentMethodDialog element);

  void inject(GenesysWebActivity element);

  void inject(VehicleChangeWebActivity element);

  void inject(StickerAiCameraActivity element);

  void inject(LocalLocationDialog element);

  void inject(NewsDetailWebActivity element);

  void inject(ReferralProgramWebActivity element);

  void inject(AppCompatNotificationActivity element);

  void inject(GlobalWebViewNotificationActivity element);

  /**
   * Setup chains because each bind method returns a Factory; build() comes last, after both the
   * module and the AppComponent are bound.
   */
  interface Factory {
    Factory bindModule(ActivityModule module);

    Factory bindComponent(AppComponent component);

    /** bindComponent and bindModule under the names WebViewActivity and two other screens call. */
    default Factory appComponent(AppComponent component) {
        return bindComponent(component);
    }

    /**
     * Returns bindModule's result unchanged, so this alias chains exactly like bindModule.
     */
    default Factory activityModule(ActivityModule module) {
        return bindModule(module);
    }

    /**
     * The result is what callers hand their screens to through the inject overloads above.
     */
    ActivityInjector build();
  }
}
