/*
 * An immutable property update holding one int; its equality and hash code both come from that
 * value.
 */
package app.driver;

/**
 * Property update for the log expiry time in seconds.
 */
public final class PropertyLogExpireSecs extends PropertyValue {

    private final int value;

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyLogExpireSecs(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash alike; for example, a value of
        // 30 hashes to 30.
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyLogExpireSecs)) return false;
        PropertyLogExpireSecs that = (PropertyLogExpireSecs) other;
        // Two instances are equal only when their values match, which keeps equals consistent with
        // hashCode.
        return value == that.value;
    }

    public PropertyLogExpireSecs(int value) {
        this.value = value;
    }
}
