/*
 * An immutable property update holding one int; its equality and hash code both come from that
 * value.
 */
package app.driver;

/**
 * Property update for the upload period in seconds.
 */
public final class PropertyUploadPeriodSecs extends PropertyValue {

    private final int value;

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyUploadPeriodSecs(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash alike; for example, a value of
        // 60 hashes to 60.
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyUploadPeriodSecs)) return false;
        PropertyUploadPeriodSecs that = (PropertyUploadPeriodSecs) other;
        // Two instances are equal only when their values match, which keeps equals consistent with
        // hashCode.
        return value == that.value;
    }

    public PropertyUploadPeriodSecs(int value) {
        this.value = value;
    }
}
