/*
 * Immutable value holding one success flag, returned by DriverVersionMappingApi.fetchMapping;
 * equality and hashing depend only on that flag.
 */
package app.driver;

public final class DriverAndVersionMappingApiDataResponse {
    private final boolean success;

    public DriverAndVersionMappingApiDataResponse(boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        return "DriverAndVersionMappingApiDataResponse(success=" + this.success + ")";
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so two instances that are equal also share a hash.
        return this.success ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverAndVersionMappingApiDataResponse)) {
            return false;
        }
        return this.success == ((DriverAndVersionMappingApiDataResponse) obj).success;
    }
}
