package com.garterio.global.driver.domain.filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.driver.Copyable;

/**
 * A district the driver can choose in the district filter. One district may stand for several
 * area ids.
 */
public final class DistrictData implements Copyable<DistrictData> {

    private final List<String> districtIds;
    private final String districtName;
    public boolean selected;

    public DistrictData(List<String> districtIds, String districtName) {
        this.districtIds = districtIds == null ? new ArrayList<>() : districtIds;
        this.districtName = districtName;
    }

    public List<String> getDistrictIds() {
        return districtIds;
    }

    public String getDistrictName() {
        return districtName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public DistrictData clone() {
        DistrictData copy = new DistrictData(new ArrayList<>(districtIds), districtName);
        copy.selected = selected;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistrictData)) {
            return false;
        }
        DistrictData that = (DistrictData) other;
        return selected == that.selected && districtIds.equals(that.districtIds)
                && Objects.equals(districtName, that.districtName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(districtIds, districtName, selected);
    }
}
