/*
 * Contract for an order source that supplies a title, an empty flag, a colour resource per status
 * code, and live data for a count and for margin items.
 */
package app.driver;

import androidx.lifecycle.LiveData;

public interface RecordOrderSource {


    String getTitle();


    boolean isEmpty();

    int getColorRes(int statusCode);


    LiveData<Integer> getCountData();


    LiveData<Margins> getItemsData();

}
