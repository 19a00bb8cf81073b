/*
 * Exposes Level.VERBOSE through a static getter backed by a private constant.
 */
package app.driver;

import com.ellenia.wp.argus.android.logger.Level;

public final class VerboseLevels {

    public static final Level getVerboseLevel() {
        return verboseLevel;
    }

    private static final Level verboseLevel = Level.VERBOSE;
}
