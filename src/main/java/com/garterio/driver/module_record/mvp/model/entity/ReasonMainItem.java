/*
 * Expandable top-level row, of item type 1 and level 0, that carries one reason's text.
 */
package com.garterio.driver.module_record.mvp.model.entity;

import adapter.ExpandableItem;

public class ReasonMainItem extends ExpandableItem<Object> {
    public int getItemType() {
        return 1;
    }

    public int getLevel() {
        return 0;
    }

    public String resonText;
}
