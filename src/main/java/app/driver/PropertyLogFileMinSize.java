/*
 * An immutable property update holding one int; its equality and hash code both come from that
 * value.
 */
package app.driver;

/**
 * Property update for the minimum log file size.
 */
public final class PropertyLogFileMinSize extends PropertyValue {

    private final int value;

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyLogFileMinSize(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash alike; for example, a value of
        // 1024 hashes to 1024.
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyLogFileMinSize)) return false;
        PropertyLogFileMinSize that = (PropertyLogFileMinSize) other;
        // Two instances are equal only when their values match, which keeps equals consistent with
        // hashCode.
        return value == that.value;
    }

    public PropertyLogFileMinSize(int value) {
        this.value = value;
    }
}
