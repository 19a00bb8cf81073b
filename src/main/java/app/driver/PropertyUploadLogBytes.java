/*
 * An immutable property update holding one int; its equality and hash code both come from that
 * value.
 */
package app.driver;

/**
 * Property update for the number of log bytes to upload.
 */
public final class PropertyUploadLogBytes extends PropertyValue {

    private final int value;

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyUploadLogBytes(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash alike; for example, a value of
        // 4096 hashes to 4096.
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyUploadLogBytes)) return false;
        PropertyUploadLogBytes that = (PropertyUploadLogBytes) other;
        // Two instances are equal only when their values match, which keeps equals consistent with
        // hashCode.
        return value == that.value;
    }

    public PropertyUploadLogBytes(int value) {
        this.value = value;
    }
}
