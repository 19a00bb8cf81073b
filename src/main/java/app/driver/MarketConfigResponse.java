/*
 * Wraps an integer update strategy code and turns it into a domain MarketConfig when read through
 * ValueHolder.getValue(); equality and hashing rest on that integer alone.
 */
package app.driver;

import com.garterio.global.driver.domain.launch.MarketConfig;

public final class MarketConfigResponse implements ValueHolder {
    /**
     * Raw code as received; it is not validated, so any int is accepted and toMarketConfig decides
     * how to handle it.
     */
    private final int versionUpdateStrategy;

    public MarketConfigResponse(int i) {
        this.versionUpdateStrategy = i;
    }

    @Override // app.driver.ValueHolder
    public Object getValue() {
        return toMarketConfig();
    }

    /**
     * Maps 0 to NOTHING, 1 to FORCE_UPDATE, 2 to SOFT_UPDATE and every other value, such as 3 or
     * -1, to NOTHING. For example, code 2 fails the first test, passes the second and yields
     * SOFT_UPDATE.
     */
    public MarketConfig toMarketConfig() {
        MarketConfig.VersionUpdateStrategy versionUpdateStrategy;
        int i = this.versionUpdateStrategy;
        if (i == 0) {
            versionUpdateStrategy = MarketConfig.VersionUpdateStrategy.NOTHING;
        } else if (i != 1) {
            versionUpdateStrategy = i != 2 ? MarketConfig.VersionUpdateStrategy.NOTHING : MarketConfig.VersionUpdateStrategy.SOFT_UPDATE;
        } else {
            versionUpdateStrategy = MarketConfig.VersionUpdateStrategy.FORCE_UPDATE;
        }
        return new MarketConfig(versionUpdateStrategy);
    }

    @Override
    public String toString() {
        // Labels the output MarketConfigDataResponse rather than with this class's name.
        return "MarketConfigDataResponse(versionUpdateStrategy=" + this.versionUpdateStrategy + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.versionUpdateStrategy);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketConfigResponse)) {
            return false;
        }
        return this.versionUpdateStrategy == ((MarketConfigResponse) obj).versionUpdateStrategy;
    }
}
