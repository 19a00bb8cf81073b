/*
 * Declares a component whose getters expose app-wide services, among them signature, device info,
 * remote config, login token, session, preference, analytics and startup objects. A caller binds
 * the AppComponent through Factory.bindComponent, calls build(), and then reads each service from
 * the built component.
 */
package app.driver;

import com.garterio.lib_common.bridging.UnifiedSignatureProviderImpl;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.BridgingScope;

/**
 * Scoped bindings are shared within one built component, so repeated getter calls on it can return
 * the same instance.
 */
@BridgingScope
public interface BridgingComponent {
    interface Factory {
        Factory bindComponent(AppComponent appComponent);

        BridgingComponent build();
    }

    UnifiedSignatureProviderImpl getUnifiedSignatureProvider();

    AndroidDeviceInfoProvider getAndroidDeviceInfoProvider();

    RemoteConfigManager getRemoteConfigManager();

    DriverProfileProvider getDriverProfileProvider();

    AppPreferencesProviderImpl getPreferenceStore3();

    AppPrefsStore getAppPrefsStore();

    OrderKeyProvider getOrderKeyProvider();

    LoginTokenProvider getLoginTokenProvider();

    UserSessionProvider getUserSessionProvider();

    DeviceAppConfig getDeviceInfoProvider2();

    SecurityInitializer getSecurityInitializer();

    TokenInvalidIntentProvider getTokenInvalidIntentProvider();

    AppSettingsProvider getAppSettingsProvider();

    PushContentHandlerImpl getPushContentHandler();

    DcrmWebConfigProviderImpl getDcrmWebConfigProvider();

    AnalyticsEventLogger getAnalyticsEventLogger();

    DefaultOrderModule getDefaultOrderModule();

    RestrictRegionHintFetcher getRestrictRegionHintFetcher();

    AppStartupInitializer getAppStartupInitializer();
}
