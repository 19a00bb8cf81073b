/*
 * Serializable price line item that Gson fills from the keys bill_type, img_url, name and
 * price_fen. decimalValue, imagePath, is_commission and is_taxable have no annotation, so they
 * match JSON keys spelled exactly like the field names.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillPriceItem implements Serializable {

    @SerializedName("bill_type")
    public int BillType;
    public BigDecimal decimalValue;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("name")
    public String name;

    @SerializedName("price_fen")
    public long priceFen;
    public String imagePath;
    public int is_commission;
    public int is_taxable;

    /**
     * priceFen stays 0 and imagePath stays null unless they are assigned after construction.
     */
    public BillPriceItem(int billType, BigDecimal decimalValue, String imgUrl, String name,
                         int is_commission, int is_taxable) {

        this.BillType = billType;
        this.decimalValue = decimalValue;
        this.imgUrl = imgUrl;
        this.name = name;
        this.is_commission = is_commission;
        this.is_taxable = is_taxable;
    }
}
