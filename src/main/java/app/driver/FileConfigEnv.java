package app.driver;

/**
 * Upgrade and ack URLs are always https on the given host.
 */
public class FileConfigEnv {
    private final String scheme = "https://";
    private final String host;

    public FileConfigEnv(String host) {
        this.host = host;
    }

    public String getUpgradeUrl() {
        return scheme + host + "/file/setting/upgrade";
    }

    public String getUpgradeUrlV2() {
        return scheme + host + "/file/setting/upgrade/v2";
    }

    public String getAckUrl() {
        return scheme + host + "/file/setting/upgrade/ack";
    }
}
