/*
 * Mutable base-station record with public fields. The type field is meant to hold one of the
 * network-type string constants declared at the top.
 */
package com.ellenia.post.map.common.model;

import java.util.Objects;

/**
 * 注释：基站信息类
 */
public class CellInformation {


    /**
     * 移动通信网络标识
     */
    public static final String CDMA = "Cdma";
    public static final String GSM = "Gsm";
    public static final String LTE = "Lte";
    public static final String TDSCMDA = "Tdscdma";
    public static final String WCDMA = "Wcdma";
    public static final String NR = "Nr";

    public int cid; //小区id
    public int dbm;//信号强度
    public String type;//通信网制式
    public String mcc;//移动国家代码（中国的为460）
    public String mnc;//移动网络号码（中国移动为00，中国联通为01，中国电信为03）
    public int lac;//位置区域码
    public int psc; //主扰码 - WCDMA 网络id
    public int sid;//系统id - CDMA  系统id
    public long cid_5g;//小区id-NR  5G时使用


    /**
     * Equality looks only at cid. Two cells with the same cid are therefore equal even when type,
     * mcc, mnc, lac or cid_5g differ, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CellInformation)) {
            return false;
        }
        CellInformation that = (CellInformation) o;
        return cid == that.cid;
    }

    @Override
    public int hashCode() {
        // Hashes only cid to stay consistent with equals.
        return Objects.hash(cid);
    }

    @Override
    public String toString() {
        // cid_5g is left out of this string, so two NR cells that differ only in cid_5g print the
        // same.
        return "CellInfo{" +
                "cid=" + cid +
                ", dbm=" + dbm +
                ", type='" + type + '\'' +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", lac=" + lac +
                ", psc=" + psc +
                ", sid=" + sid +
                '}';
    }
}
