package app.driver;

import java.util.Map;

/**
 * Hands the security library the global properties it passes on to its native side.
 */
public interface PropertyProvider {
    Map<String, String> getProperties();
}
