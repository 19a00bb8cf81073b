/*
 * Header row of a reason list, with item type 0 where ReasonMainItem uses 1.
 */
package com.garterio.driver.module_record.mvp.model.entity;

public class ReasonHeadItem {

    public int getItemType() {
        return 0;
    }
}
