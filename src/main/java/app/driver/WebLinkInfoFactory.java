package app.driver;

import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig;

import app.driver.agc;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a WebLinkInfoRepository from the config data store and a WebLinkInfoMapper. Both
 * providers are read on every get(), so each call produces an independent repository.
 */
public final class WebLinkInfoFactory implements lqh {
    private final lty<agc<LocalWebLinkInfoConfig>> configProvider;
    private final lty<WebLinkInfoMapper> loggerProvider;

    @Override
    public Object get() {
        return createWebLinkInfo();
    }

    public WebLinkInfoFactory(lty<agc<LocalWebLinkInfoConfig>> provider, lty<WebLinkInfoMapper> provider2) {
        this.configProvider = provider;
        this.loggerProvider = provider2;
    }

    public WebLinkInfoRepository createWebLinkInfo() {
        return newWebLinkInfo(this.configProvider.get(), this.loggerProvider.get());
    }

    public static WebLinkInfoFactory create(lty<agc<LocalWebLinkInfoConfig>> provider, lty<WebLinkInfoMapper> provider2) {
        return new WebLinkInfoFactory(provider, provider2);
    }

    /**
     * The data store is the first argument and the mapper the second. Keep this order in line with
     * the repository constructor.
     */
    public static WebLinkInfoRepository newWebLinkInfo(agc<LocalWebLinkInfoConfig> dataStore, WebLinkInfoMapper webLinkInfoMapper) {
        return new WebLinkInfoRepository(dataStore, webLinkInfoMapper);
    }
}
