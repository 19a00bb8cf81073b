/*
 * Withdrawal history list, where each item has integer create and update times, a serial number, a
 * status and a long amount.
 */
package com.garterio.driver.module_personal_center.mvp.model.entity;

import java.util.List;

public class WithDrawList {
    public List<WithDrawHistoryItem> withdraw_item;

    public class WithDrawHistoryItem {
        public int create_time;
        public long price_fen;
        public String serial_no;
        public int status;
        public int update_time;
    }
}
