package app.driver;

import app.driver.apt;

/**
 * This is the source for a record-order tab: its title, empty state, colour per status and
 * observable data.
 */
public interface RecordOrderSource {


    String getTitle();


    boolean isEmpty();

    int getColorRes(int statusCode);


    apt<Integer> getCountData();


    apt<Margins> getItemsData();

}
