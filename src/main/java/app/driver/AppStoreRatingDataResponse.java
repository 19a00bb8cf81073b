/*
 * Immutable value holding one boolean, toPrompt, whose equality, hash and text form all depend on
 * that flag alone.
 */
package app.driver;

public final class AppStoreRatingDataResponse {
    private final boolean toPrompt;

    public AppStoreRatingDataResponse(boolean z) {
        this.toPrompt = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppStoreRatingDataResponse)) {
            return false;
        }
        return this.toPrompt == ((AppStoreRatingDataResponse) obj).toPrompt;
    }

    public final boolean getToPrompt() {
        return this.toPrompt;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when toPrompt is true and 0 when false, so equal objects always hash
        // alike; the final branch is reached only for false and so yields 0.
        boolean z = this.toPrompt;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AppStoreRatingDataResponse(toPrompt=" + this.toPrompt + ")";
    }
}
