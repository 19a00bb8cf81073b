/*
 * Immutable flag telling whether another page load follows. Equality compares only that flag, and
 * hashCode maps true to 1 and false to 0, so equal instances hash alike. toString labels the flag
 * isHaveNextLoading.
 */
package app.driver;

public final class LoadInfo {
    private final boolean hasNextLoading;

    public LoadInfo(boolean hasNextLoading) {
        this.hasNextLoading = hasNextLoading;
    }

    @Override
    public String toString() {
        return "LoadInfo(" + "isHaveNextLoading=" + this.hasNextLoading + ')';
    }

    public int hashCode() {
        boolean value = this.hasNextLoading;
        return value ? 1 : 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof LoadInfo)) return false;
        else {
            LoadInfo that = (LoadInfo) other;
            return hasNextLoading == that.hasNextLoading;
        }
    }
}
