/*
 * An immutable property update holding one boolean; its equality and hash code both come from that
 * flag.
 */
package app.driver;

/**
 * Property update for whether HTTP bodies are tracked.
 */
public final class PropertyTrackHttpBody extends PropertyValue {

    private final boolean value;

    public final boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PropertyTrackHttpBody(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        int result = value ? 1 : 0;
        // The flag maps to 1 or 0, and the check passes a non-zero result through as 1. So true
        // gives 1 and false gives 0, which means only two hash values exist.
        return result != 0 ? 1 : result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyTrackHttpBody)) return false;
        PropertyTrackHttpBody that = (PropertyTrackHttpBody) other;
        // Two instances are equal only when their flags match, which agrees with the 1 or 0 hash.
        return value == that.value;
    }

    public PropertyTrackHttpBody(boolean value) {
        this.value = value;
    }
}
