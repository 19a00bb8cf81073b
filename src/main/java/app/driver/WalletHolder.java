package app.driver;

/**
 * The wallet screen's holder, which the launcher refreshes when the wallet tab is picked (the
 * launcher also posts "event_refresh_wallet"). No file of the tree registers one, so until one
 * does, getInstance() gives null and only the event refreshes the wallet.
 */
public final class WalletHolder {
    private static WalletHolder instance;

    private boolean enabled;

    private Runnable refreshAction;

    private WalletHolder() {
    }

    public static WalletHolder getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void refresh() {
        if (refreshAction != null) {
            refreshAction.run();
        }
    }
}
