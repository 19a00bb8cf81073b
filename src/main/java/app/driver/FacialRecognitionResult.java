/*
 * Immutable value pairing a face-check expiry held as a long with a boolean check flag. equals,
 * hashCode and toString are all derived from exactly these two fields, so two instances with equal
 * fields compare equal and hash alike.
 */
package app.driver;

public final class FacialRecognitionResult {
    private final long currentFaceCheckExpireAt;
    private final boolean flagFrCheck;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof FacialRecognitionResult)) {
            return false;
        }
        FacialRecognitionResult facialRecognitionResult = (FacialRecognitionResult) obj;
        if (this.currentFaceCheckExpireAt != facialRecognitionResult.currentFaceCheckExpireAt) {
            return false;
        }
        boolean flag = this.flagFrCheck;
        boolean otherFlag = facialRecognitionResult.flagFrCheck;
        return flag == otherFlag;
    }

    public final long getCurrentFaceCheckExpireAt() {
        return this.currentFaceCheckExpireAt;
    }

    public final boolean getFlagFrCheck() {
        return this.flagFrCheck;
    }

    @Override
    public int hashCode() {
        // The hash is Long.hashCode of the expiry times 31, plus 1 or 0 for the flag. For example,
        // expiry 5 with the flag true gives 5 * 31 + 1 = 156.
        int hash = Long.hashCode(this.currentFaceCheckExpireAt);
        boolean flag = this.flagFrCheck;
        int flagHash = flag ? 1 : 0;
        int result = (hash * 31) + flagHash;
        return result;
    }

    @Override
    public String toString() {
        String str = "FacialRecognitionResult(currentFaceCheckExpireAt=" + this.currentFaceCheckExpireAt + ", flagFrCheck=" + this.flagFrCheck + ')';
        return str;
    }

    public FacialRecognitionResult(long currentFaceCheckExpireAt, boolean flagFrCheck) {
        this.currentFaceCheckExpireAt = currentFaceCheckExpireAt;
        this.flagFrCheck = flagFrCheck;
    }
}
