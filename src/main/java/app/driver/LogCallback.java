/*
 * Receives every entry that is not local-only, already formatted, together with its type and
 * level.
 */
package app.driver;

import com.ellenia.wp.foundation.log.WPFLogLevel;
import com.ellenia.wp.foundation.log.WPFLogType;

/**
 * 类描述： 可以在外部设置log回调 用来统计log
 */
public interface LogCallback {
    void onLog(WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String tag, String msg);
}
