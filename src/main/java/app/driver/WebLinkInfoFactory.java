/*
 * Dagger factory for WebLinkInfoRepository. It combines a DataStore of LocalWebLinkInfoConfig with
 * a WebLinkInfoMapper, both resolved from providers inside createWebLinkInfo() and passed in that
 * order to the static newWebLinkInfo().
 */
package app.driver;

import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebLinkInfoFactory implements Factory {
    private final Provider<DataStore<LocalWebLinkInfoConfig>> configProvider;
    /**
     * Despite its name, this supplies the WebLinkInfoMapper handed to the repository.
     */
    private final Provider<WebLinkInfoMapper> loggerProvider;

    @Override
    public Object get() {
        return createWebLinkInfo();
    }

    public WebLinkInfoFactory(Provider<DataStore<LocalWebLinkInfoConfig>> provider, Provider<WebLinkInfoMapper> provider2) {
        this.configProvider = provider;
        this.loggerProvider = provider2;
    }

    public WebLinkInfoRepository createWebLinkInfo() {
        // The store is resolved before the mapper, matching the repository constructor. A new
        // repository is created on each get().
        return newWebLinkInfo(this.configProvider.get(), this.loggerProvider.get());
    }

    public static WebLinkInfoFactory create(Provider<DataStore<LocalWebLinkInfoConfig>> provider, Provider<WebLinkInfoMapper> provider2) {
        return new WebLinkInfoFactory(provider, provider2);
    }

    public static WebLinkInfoRepository newWebLinkInfo(DataStore<LocalWebLinkInfoConfig> dataStore, WebLinkInfoMapper webLinkInfoMapper) {
        return new WebLinkInfoRepository(dataStore, webLinkInfoMapper);
    }
}
