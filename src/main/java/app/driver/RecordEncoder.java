/*
 * Turns a map of named address record pairs into one string.
 */
package app.driver;

import java.util.Map;

public interface RecordEncoder {

  String encode(Map<String, AddressRecordPair> recordMap);
}
