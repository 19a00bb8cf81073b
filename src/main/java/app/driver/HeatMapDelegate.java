/*
 * Lets a caller remove a heat map or replace its options.
 */
package app.driver;

import com.ellenia.post.map.model.HeatMapOptions;

public interface HeatMapDelegate {
    void remove();

    void setOptions(HeatMapOptions options);
}
