/*
 * Immutable value wrapper around a single boolean, with its equality, hash and text form all
 * derived from that one flag.
 */
package app.driver;

/**
 * Holds whether the app store rating prompt should be shown.
 */
public final class AppStoreRatingData {
    private final boolean toPrompt;

    public AppStoreRatingData(boolean toPrompt) {
        this.toPrompt = toPrompt;
    }

    public final boolean isToPrompt() {
        return this.toPrompt;
    }

    @Override
    public String toString() {
        return "AppStoreRatingData(toPrompt=" + this.toPrompt + ")";
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal instances always share a hash.
        boolean z = this.toPrompt;
        if (z) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; any other object is equal only if it is an
        // AppStoreRatingData with the same flag.
        if (this != obj) {
            if (!(obj instanceof AppStoreRatingData)) {
                return false;
            }
            if (this.toPrompt != ((AppStoreRatingData) obj).toPrompt) {
                return false;
            }
        }
        return true;
    }
}
