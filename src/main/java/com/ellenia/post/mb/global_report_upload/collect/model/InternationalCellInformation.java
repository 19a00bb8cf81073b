/*
 * Plain record of one scanned cell, whose identity for equality and hashing is cellId alone.
 */
package com.ellenia.post.mb.global_report_upload.collect.model;

import java.util.Objects;

/** 基站信息实体，用于描述附近基站扫描获得的运营商、定位键等字段。 */
public class InternationalCellInformation {
    public int cellId;
    public int ss;
    public String type;
    public String mcc;
    public String mnc;
    public int lac;
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternationalCellInformation)) {
            return false;
        }
        InternationalCellInformation cell = (InternationalCellInformation) o;
        // Only cellId is compared, so two entries with the same cellId but different mcc, mnc, lac
        // or ss are equal, and a HashSet keeps only the first of them.
        return cellId == cell.cellId;
    }

    @Override
    public int hashCode() {
        // Hashes cellId alone to stay consistent with equals.
        return Objects.hash(cellId);
    }

    @Override
    public String toString() {
        return "InternationalCellInformation{" +
                "cellId=" + cellId +
                ", ss=" + ss +
                ", type='" + type + '\'' +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", lac=" + lac +
                '}';
    }
}
