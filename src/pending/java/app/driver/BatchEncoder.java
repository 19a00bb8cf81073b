package app.driver;

import java.util.List;

import app.driver.mxx;

/**
 * Supplies the list of mxx.OO00 entries that make up one batch.
 */
public interface BatchEncoder {
    List<mxx.OO00> encode();
}
