/*
 * A value object that wraps one NetworkType; its equality, hash code and string form all come from
 * that single field.
 */
package app.driver;

import com.ellenia.wp.argus.android.online.auto.NetworkType;

public final class NetworkStatusChange {

    /**
     * A null value is allowed here: hashCode maps it to 0 and toString prints it as null.
     */
    private NetworkType networkType;

    public NetworkStatusChange() {}

    @Override
    public String toString() {
        return "NetworkStatusChange(networkType=" + networkType + ")";
    }

    @Override
    public int hashCode() {
        // Yields 0 while networkType is null, which is its state after
        // construction.
        NetworkType temp = networkType;
        return temp != null ? temp.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkStatusChange)) return false;
        NetworkStatusChange that = (NetworkStatusChange) other;
        // This compares references, so two instances are equal only when they hold the same
        // NetworkType object, or when both hold null.
        return networkType == that.networkType;
    }
}
