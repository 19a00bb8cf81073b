/*
 * Supplies a map library, through IBaseDelegate, with the request context it asks for: a base URL,
 * fixed source values, driver identifiers, a session token, extra query parameters and HTTP
 * headers. The constructor pulls a ticker, a DeliveryRequest and the login repository from the
 * app-wide AppComponent. Each getter reads these objects or static helpers at call time, so the
 * values reflect current state rather than a snapshot. Several getters turn null driver fields
 * into empty strings.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.GlobalUtils;

import java.util.Objects;

import java.util.HashMap;

import javax.inject.Inject;

public class MapBaseDelegate implements IBaseDelegate {
    private final DeliveryRequest driverInfo;
    private final ILoginRepository loginRepository;
    private final Ticker ticker;

    /**
     * Dependencies come from the global AppComponent rather than from constructor arguments.
     * GlobalUtils must therefore already hold a context whose component is built before this class
     * is created.
     */
    @Inject
    public MapBaseDelegate() {
        AppComponent appComponent = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext());
        this.ticker = appComponent.ntpProvider();
        this.driverInfo = appComponent.driverInfoProvider();
        this.loginRepository = appComponent.loginRepository();
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getApiUrl() {
        String metaUrl2 = AppUrlConfig.getInstance().getMetaUrl2();
        // A null or empty configured URL falls back to the built-in default host; any non-empty
        // value is used as is.
        return (metaUrl2 == null || metaUrl2.isEmpty()) ? "https://dapi.bom.driver-app.example" : metaUrl2;
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public int getAppSource() {
        return 9;
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getApiUrlSuffix() {
        return "driver-app.example";
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getCityId() {
        // requireNonNullElse returns the title, or "" when the title is null, so this getter never
        // returns null.
        return Objects.requireNonNullElse(this.driverInfo.getTitle(), "");
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getCityName() {
        return Objects.requireNonNullElse(this.driverInfo.getCode(), "");
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public HashMap<String, String> getExtensionParams() {
        // A new map is built on every call, so callers may change it freely. gTime is read from
        // the ticker at that moment, so two calls can differ.
        HashMap<String, String> map = new HashMap<>();
        map.put("hlang", DeviceInfoHelper.getLowercaseIdentifier());
        map.put("htzone", DeviceInfoHelper.getAppVersion());
        map.put("hcountry", DeviceInfoHelper.getToken());
        map.put("device_id", DeviceInfoHelper.getDeviceId(GlobalUtils.getContext()));
        map.put("gTime", String.valueOf(this.ticker.getTimestamp()));
        map.put("data_center", AppUrlConfig.getInstance().getStoredValue());
        map.put("business_region", "india");
        return map;
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getFid() {
        // Unlike the neighbouring getters, this one passes getId through without a null default.
        return this.driverInfo.getId();
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        Context context = GlobalUtils.getContext();
        map.put("x-app-appid-revision", DeviceInfoHelper.getAppIdRevision(context));
        map.put("x-app-version", DeviceInfoHelper.getVersionName(context));
        map.put("x-app-revision", String.valueOf(DeviceInfoHelper.getVersionCode(context)));
        map.put("x-app-driver-id", this.driverInfo.getContactName());
        // The header reuses getUserMd5, so it is "" when the created-at value is null.
        map.put("x-app-phone-md5", getUserMd5());
        map.put("x-app-device-id", DeviceInfoHelper.getDeviceId(context));
        AppLoggerGlobalKt.getAppLogger().debug("BaseDelegateImp getHeaders params:" + map);
        return map;
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public Object onExtension(int type, Object... args) {
        return null;
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getPhoneValue() {
        return Objects.requireNonNullElse(this.driverInfo.getAddressLine(), "");
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getToken() {
        DriverLoginInfo session = this.loginRepository.getCurrentUser();
        // With no current user, the token is the empty string rather than null.
        return session != null ? session.getOrderId() : "";
    }

    @Override // com.ellenia.post.map.common.interfaces.IBaseDelegate
    public String getUserMd5() {
        return Objects.requireNonNullElse(this.driverInfo.getCreatedAt(), "");
    }
}
