/*
 * An immutable latitude and longitude pair with value-based equality, hash and string form.
 */
package app.driver;

public final class MapRoutingData {
    private final double lat;

    private final double lng;

    public MapRoutingData(final double lat, final double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "MapRoutingData(lat=" + this.lat + ", lng=" + this.lng + ')';
    }

    @Override
    public int hashCode() {
        // Combines the two Double hashes with the multiplier 31, so equal pairs hash alike and
        // swapping lat and lng usually changes the hash.
        return Double.hashCode(this.lat) * 31 + Double.hashCode(this.lng);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof MapRoutingData)) return false;
        else {
            MapRoutingData that = (MapRoutingData) other;
            // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
            // consistent with Double.hashCode.
            if (Double.compare(this.lat, that.lat) != 0) return false;
            else return Double.compare(this.lng, that.lng) == 0;
        }
    }
}
