/*
 * Declares a lookup of HttpDnsResult entries for any number of names.
 */
package app.driver;

import java.util.List;

/**
 * @hide
 */
public interface TagFinder {

    List<HttpDnsResult> findByNames(String... names);
}
