/*
 * Holds camera metering points split into three region lists, plus a timeout. A Builder takes each
 * point with a mode bitmask from 1 to 7 and adds the point to every list whose bit is set, and
 * build() wraps the Builder's lists as read-only views.
 */
package app.driver;

import androidx.core.util.Preconditions;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class MeteringParameters {
    private final List<CameraRange> afRegions;
    private final List<CameraRange> aeRegions;
    private final List<CameraRange> awbRegions;
    private final long timeoutMillis;

    /**
     * Collections.unmodifiableList wraps the Builder's lists without copying, so points added to
     * the Builder after build() also appear in these lists.
     */
    MeteringParameters(Builder builder) {
        List<CameraRange> unmodifiableList;
        this.afRegions = Collections.unmodifiableList(builder.afRegions);
        unmodifiableList = Collections.unmodifiableList(builder.aeRegions);
        this.aeRegions = unmodifiableList;
        this.awbRegions = Collections.unmodifiableList(builder.awbRegions);
        this.timeoutMillis = builder.timeoutMillis;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public List<CameraRange> getAfRegions() {
        return this.afRegions;
    }

    public List<CameraRange> getAeRegions() {
        return this.aeRegions;
    }

    public List<CameraRange> getAwbRegions() {
        return this.awbRegions;
    }

    /**
     * The Builder starts at 5000 ms, so this is true unless timeoutMillis is changed to zero or
     * less.
     */
    public boolean isTimeoutEnabled() {
        return this.timeoutMillis > 0;
    }

    public static class Builder {
        final List<CameraRange> afRegions;
        final List<CameraRange> aeRegions;
        final List<CameraRange> awbRegions;
        long timeoutMillis;

        /**
         * A Builder cannot be empty: the first point is added right away, with the same null and
         * mode checks as addPoint.
         */
        public Builder(CameraRange range, int i) {
            this.afRegions = new ArrayList<>();
            this.aeRegions = new ArrayList<>();
            this.awbRegions = new ArrayList<>();
            this.timeoutMillis = 5000L;
            addPoint(range, i);
        }

        public Builder addPoint(CameraRange range, int i) {
            // Either failed check throws IllegalArgumentException; mode 0 or 8 and above is
            // rejected.
            Preconditions.checkArgument(range != null, "Point cannot be null.");
            Preconditions.checkArgument(i >= 1 && i <= 7, "Invalid metering mode " + i);
            // Bit 1 adds to the AF list, bit 2 to the AE list, bit 4 to the AWB list; for example
            // mode 3 adds the point to AF and AE, and mode 7 to all three.
            if ((i & 1) != 0) {
                this.afRegions.add(range);
            }
            if ((i & 2) != 0) {
                this.aeRegions.add(range);
            }
            if ((i & 4) != 0) {
                this.awbRegions.add(range);
            }
            return this;
        }

        public MeteringParameters build() {
            return new MeteringParameters(this);
        }
    }
}
