package com.garterio.global.driver.domain.filter;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.driver.Copyable;

/**
 * A province heading the district filter: its id and name, and how many of its districts are
 * chosen.
 */
public final class ProvinceData implements Copyable<ProvinceData> {

    private final String provinceId;
    private final String provinceName;
    private int selectSize;
    private HeaderStatus headerStatus = HeaderStatus.NO_CHOOSE;

    public ProvinceData(String provinceId, String provinceName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public HeaderStatus getHeaderStatus() {
        return headerStatus;
    }

    public void setHeaderStatus(HeaderStatus headerStatus) {
        this.headerStatus = headerStatus;
    }

    @NonNull
    @Override
    public ProvinceData clone() {
        ProvinceData copy = new ProvinceData(provinceId, provinceName);
        copy.selectSize = selectSize;
        copy.headerStatus = headerStatus;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvinceData)) {
            return false;
        }
        ProvinceData that = (ProvinceData) other;
        return selectSize == that.selectSize && Objects.equals(provinceId, that.provinceId)
                && Objects.equals(provinceName, that.provinceName) && headerStatus == that.headerStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(provinceId, provinceName, selectSize, headerStatus);
    }
}
